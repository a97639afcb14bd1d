/*
 * A shared click handler that does nothing, for places that require a callback.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar.components

internal object EmptyClick : () -> Unit {
    override fun invoke() { /* Do Nothing */
    }
}
