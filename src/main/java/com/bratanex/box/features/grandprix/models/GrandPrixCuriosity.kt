/*
 * Holds a titled grand prix curiosity whose texts both default to empty.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixCuriosity(
    val description: String? = "",
    val title: String? = ""
)
