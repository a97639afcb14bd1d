/*
 * Maps incident kinds to display string resources and turns a name into a kind without throwing.
 */
package com.bratanex.box.features.grandprix.models

import androidx.annotation.StringRes
import com.calrobex.R

enum class GrandPrixSessionIncidentType(@StringRes val stringRes: Int) {
    ACCIDENT(R.string.accident),
    WEATHER(R.string.climatology),
    INCIDENT(R.string.incident);

    companion object {
        /**
         * valueOf accepts only exact constant names, so "accident" gives null instead of an
         * exception.
         */
        fun nullableValueOf(name: String?) = try {
            if (name == null) null else valueOf(name)
        } catch (e: Exception) {
            null
        }
    }
}
