/*
 * Mutable snapshot of a live race; both lists start empty but may later be set to null.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixLive(
    var circuitName: String? = null,
    var classification: List<GrandPrixClassification>? = emptyList(),
    var comments: List<GrandPrixComment>? = emptyList(),
    var currentLap: Int? = null,
    var id: String? = null,
    var name: String? = null,
    var totalLaps: Int? = null,
)
