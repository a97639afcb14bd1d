/*
 * Title and description pair; both are nullable and default to empty strings.
 */
package com.bratanex.box.features.rider.models

data class RiderCuriosity(
    val title: String? = "",
    val description: String? = ""
)
