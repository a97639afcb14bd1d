/*
 * Immutable snapshot of the results screen: a loading flag, the results (null until loaded) and
 * error text.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results

import com.bratanex.box.features.grandprix.models.GrandPrixResults

data class GrandPrixResultsUIState(
    val isLoading: Boolean = false,
    val grandPrixResults: GrandPrixResults? = null,
    val error: String = ""
)
