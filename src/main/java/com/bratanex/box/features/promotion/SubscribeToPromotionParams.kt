/*
 * Bundles the account and promotion values the subscription use case needs.
 */
package com.bratanex.box.features.promotion

data class SubscribeToPromotionParams(
    val email: String,
    val uid: String,
    val signatureID: String,
    val signatureTimeStamp: Long,
    val promotionID: String
)
