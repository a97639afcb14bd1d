/*
 * A click handler bound to one Grand Prix. When invoked, it passes the captured gp on and ignores
 * the argument it receives.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar.components

import com.bratanex.box.features.grandprix.models.GrandPrix

internal class LapToLapClick(
    private val onLapToLapClicked: (GrandPrix) -> Unit,
    private val gp: GrandPrix
) : (GrandPrix) -> Unit {
    override fun invoke(grandPrix: GrandPrix) {
        onLapToLapClicked(gp)
    }
}
