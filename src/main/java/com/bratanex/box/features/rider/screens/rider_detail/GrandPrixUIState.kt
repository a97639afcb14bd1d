/*
 * Holds the screen state for one grand prix; an empty error string means no error.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.features.grandprix.models.GrandPrix

data class GrandPrixUIState(
    val isLoading: Boolean = false,
    val grandPrix: GrandPrix? = null,
    val error: String = ""
)
