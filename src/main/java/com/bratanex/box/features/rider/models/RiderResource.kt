/*
 * Gives each rider constant three drawable resources, one per screen, and turns a possibly null
 * name into a constant or null.
 */
package com.bratanex.box.features.rider.models

import androidx.annotation.DrawableRes
import com.calrobex.R

enum class RiderResource(
        @DrawableRes val moreSection_RiderImageDrawableRes: Int,
        @DrawableRes val riderDetail_RiderImageDrawableRes: Int,
        @DrawableRes val lapToLap_RiderImageDrawableRes: Int,
) {
    MARC(
        moreSection_RiderImageDrawableRes = R.drawable.ic_photo_minified_marc_with_dorsal,
        riderDetail_RiderImageDrawableRes = R.drawable.ic_photo_minified_marc_with_dorsal,
        lapToLap_RiderImageDrawableRes = R.drawable.ic_photo_marc,
    ),
    POL(
        moreSection_RiderImageDrawableRes = R.drawable.ic_photo_minified_pol_with_dorsal,
        riderDetail_RiderImageDrawableRes = R.drawable.ic_photo_minified_pol_with_dorsal,
        lapToLap_RiderImageDrawableRes = R.drawable.ic_photo_pol
    );

    companion object {
        /**
         * Matches the exact, case-sensitive constant name.
         */
        fun nullableValueOf(name: String?): RiderResource? {
            return try {
                // A null name becomes an empty string, which no constant has, so valueOf throws
                // and ends in the catch.
                valueOf(name ?: "")
            } catch (_: Exception) {
                // Any unmatched name, such as "marc" in lowercase, yields null instead of an
                // exception.
                null
            }
        }
    }
}
