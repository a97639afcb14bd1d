/*
 * Lists session kinds, each with a display string resource and a numeric id, and finds a kind from
 * either its constant name or its id.
 */
package com.bratanex.box.features.grandprix.models

import androidx.annotation.StringRes
import com.calrobex.R

enum class GrandPrixSessionType(@StringRes val stringRes: Int, val id: Int) {
    FREE_PRACTICE_1(R.string.free_practice_1, 9),
    FREE_PRACTICE_2(R.string.free_practice_2, 8),
    FREE_PRACTICE_3(R.string.free_practice_3, 10),
    FREE_PRACTICE_4(R.string.free_practice_4, 11),
    QUALIFYING(R.string.qualifying, 5),
    RACE(R.string.race, 1),
    SPRINT_RACE(R.string.sprint_race, 12),
    PRACTICE(R.string.practice, 14);

    companion object {
        fun nullableValueOf(name: String?) = try {
            if (name == null) null else valueOf(name)
        } catch (e: Exception) {
            null
        }

        /**
         * Scans the entries in order; a null or unmatched id returns null. For example, getById(5)
         * gives QUALIFYING and getById(2) gives null.
         */
        fun getById(id: Int?): GrandPrixSessionType? {
            for (type in entries) {
                if (id == type.id) {
                    return type
                }
            }
            return null
        }
    }
}
