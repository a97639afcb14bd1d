/*
 * Maps comment type strings to enum values, each tied to the drawable icon shown for that race
 * event.
 */
package com.bratanex.box.features.grandprix.models

import androidx.annotation.DrawableRes
import com.calrobex.R

enum class GrandPrixCommentType(@DrawableRes val drawableRes: Int) {
    RAIN(R.drawable.ic_rain), BLACK_FLAG(R.drawable.ic_black_flag), GREEN_FLAG(R.drawable.ic_green_flag),
    YELLOW_FLAG(R.drawable.ic_yellow_flag), RED_FLAG(R.drawable.ic_red_flag), RECORD(R.drawable.ic_record),
    CHECKERED_FLAG(R.drawable.ic_checkered_flag);

    companion object {
        fun nullableValueOf(name: String?): GrandPrixCommentType? {
            return try {
                // Matching is exact and case-sensitive, and null, empty or unmatched names land in
                // the catch and yield null.
                valueOf(name ?: "")
            } catch (e: Exception) {
                null
            }
        }
    }
}
