/*
 * State of the single-promotion screen: loading flag, loaded promotion or null, error message.
 */
package com.bratanex.box.features.promotion

import com.bratanex.box.features.promotion.models.Promotion

internal data class PromotionUIState(
    val isLoading: Boolean = false,
    val promotion: Promotion? = null,
    val error: String = ""
)
