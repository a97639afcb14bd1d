/*
 * Holds the state for a list of grands prix; the list starts empty, not null.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.features.grandprix.models.GrandPrix

data class GrandsPrixUIState(
    val isLoading: Boolean = false,
    val grandsPrix: List<GrandPrix> = listOf(),
    val error: String = ""
)
