/*
 * Mutable, all-nullable record of one classification entry; positions starts as an empty list, and
 * every other field starts as null.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixClassification(
    var country: String? = null,
    var id: String? = null,
    var name: String? = null,
    @JvmField var outOfRace: Boolean? = null,
    var position: Int? = null,
    var positions: List<GrandPrixPosition>? = emptyList(),
    var team: String? = null,
    var timeGap: String? = null
)
