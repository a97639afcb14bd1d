/*
 * Lists the screens a banner can target, each with a string resource and a numeric id;
 * NOT_ASSIGNED carries resource 0.
 */
package com.bratanex.box.features.banners.models

import com.calrobex.R

enum class BannersType(
    val stringRes: Int,
    val id: Int,
)
{
    ACTUALITY(
        stringRes = R.string.actuality_screen,
        id = 0
    ),
    CALENDAR(
        stringRes = R.string.calendar_screen,
        id = 1
    ),
    CLASSIFICATION(
        stringRes = R.string.clasificacion_screen,
        id = 2
    ),
    MORE(
        stringRes = R.string.more_screen,
        id = 3
    ),
    NOT_ASSIGNED(
        stringRes = 0,
        id = 4
    )
    ;
    companion object {

        /**
         * A null name or a name matching no constant yields null, because the exception from
         * valueOf is caught.
         */
        fun nullableValueOf(name: String?) = name?.let { try { valueOf(it) } catch(e: Exception) { null } }

        /**
         * Returns the first constant with the given id, or null if none matches; for example
         * getById(2) gives CLASSIFICATION.
         */
        fun getById(id: Int?) = BannersType.values().firstOrNull { it.id == id }
    }
}
