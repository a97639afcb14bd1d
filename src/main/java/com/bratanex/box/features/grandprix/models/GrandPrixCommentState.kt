/*
 * Maps comment state strings to enum values, each carrying the string resource that labels that
 * state.
 */
package com.bratanex.box.features.grandprix.models

import androidx.annotation.StringRes
import com.calrobex.R

enum class GrandPrixCommentState(@StringRes val stringRes: Int) {
    PREVIOUS(R.string.comment_state_previous), LIVE(R.string.comment_state_live), SUSPENDED(R.string.comment_state_suspended);

    companion object {
        fun nullableValueOf(name: String?): GrandPrixCommentState? {
            return try {
                // A null or unknown name makes valueOf throw, so null is returned.
                valueOf(name ?: "")
            } catch (e: Exception) {
                null
            }
        }
    }
}
