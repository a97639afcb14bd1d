/*
 * Immutable state holding the grand prix in progress, null by default, plus an error message.
 */
package com.bratanex.box.core.navigation.navigationbar

import com.bratanex.box.features.grandprix.models.GrandPrix

data class BottomBarState(
    val grandPrixInProgress: List<GrandPrix>? = null,
    val error: String = ""
)
