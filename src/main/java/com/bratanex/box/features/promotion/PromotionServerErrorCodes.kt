package com.bratanex.box.features.promotion

/**
 * Named integer constants for promotion-related server error codes.
 */
object PromotionServerErrorCodes {
    const val GIGYA_SESSION_EXPIRED = 13002
    const val PARTICIPANT_ALREADY_SUBSCRIBED = 3000
}
