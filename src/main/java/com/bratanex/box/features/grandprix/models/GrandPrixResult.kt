/*
 * One rider's entry in a session's results; every field has a default, so partial data still
 * builds an instance.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixResult(
    val country: String? = "",
    val id: String? = "",
    val name: String? = "",
    val position: Int? = null,
    val team: String = "",
    val time_gap: String = "",
    val time: String = ""
)
