/*
 * State of the promotions list screen: loading flag, loaded list or null, error message.
 */
package com.bratanex.box.features.promotion

import com.bratanex.box.features.promotion.models.Promotion

internal data class PromotionsUIState(
    val isLoading: Boolean = false,
    val promotions: List<Promotion>? = null,
    val error: String = ""
)
