/*
 * Immutable state for the riders list, holding a loading flag, optional riders and error text.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import com.bratanex.box.features.rider.models.Rider

data class RidersUIState(
    val isLoading: Boolean = false,
    val riders: List<Rider>? = null,
    val error: String = ""
)
