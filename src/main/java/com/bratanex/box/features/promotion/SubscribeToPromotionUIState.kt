/*
 * Screen state for a promotion subscription; each update builds a new object, so any field not
 * passed returns to its default.
 */
package com.bratanex.box.features.promotion

import com.bratanex.box.core.exception.Failure
import com.bratanex.box.features.promotion.models.Promotion

data class SubscribeToPromotionUIState(
    val isLoading: Boolean = false,
    val response: Any? = null,
    val promotionToSubscribe: Promotion? = null,
    val error: Failure.CustomError? = null
)
