/*
 * Holds one flag record; every field has a default, so toObject can build it.
 */
package com.bratanex.box.features.flag.models

data class Flag(
    val id: String? = "",
    val coi: String? = "",
    val imageUrl: String = "",
    val name: String = "",
)
