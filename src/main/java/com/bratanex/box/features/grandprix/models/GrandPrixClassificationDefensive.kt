/*
 * Holds one classified entry of a grand prix, with every field nullable and the per-entry
 * positions list defaulting to empty.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixClassificationDefensive(
    val country: String? = null,
    val id: String? = null,
    val name: String? = null,
    @JvmField val outOfRace: Boolean? = null,
    val position: Int? = null,
    val positions: List<GrandPrixPositionDefensive>? = emptyList(),
    val team: String? = null,
    val timeGap: String? = null
)
