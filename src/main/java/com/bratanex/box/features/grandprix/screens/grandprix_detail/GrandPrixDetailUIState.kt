/*
 * Detail screen state: a loading flag, an optional grand prix and error text.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import com.bratanex.box.features.grandprix.models.GrandPrix

data class GrandPrixDetailUIState(
    val isLoading: Boolean = false,
    val grandPrix: GrandPrix? = null,
    val error: String = ""
)
