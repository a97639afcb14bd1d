/*
 * Immutable screen state holding a loading flag, the loaded grands prix and an error message text.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar

import com.bratanex.box.features.grandprix.models.GrandPrix

data class GrandsPrixUIState(
    val isLoading: Boolean = false,
    val grandsPrix: List<GrandPrix> = emptyList(),
    val error: String = ""
)
