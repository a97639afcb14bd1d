/*
 * Links each race class to its display string resource, and looks up a class by name, giving null
 * for unknown names.
 */
package com.bratanex.box.features.grandprix.models

import com.calrobex.R

enum class GrandPrixRaceType(val stringRes: Int) {
    MOTOGP(R.string.motogp),
    MOTO2(R.string.moto2),
    MOTO3(R.string.moto3),
    ;

    companion object {
        fun nullableValueOf(name: String?): GrandPrixRaceType? =
            try {
                // valueOf needs the exact constant name, so "motogp" or "Moto2" throws, which is
                // caught and gives null.
                name?.let { GrandPrixRaceType.valueOf(name) }
            } catch (e: Exception) {
                null
            }
    }
}
