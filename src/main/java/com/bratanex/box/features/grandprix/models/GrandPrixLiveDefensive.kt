/*
 * Read-only version of the live race model; its classification entries use the defensive
 * classification type, and its lists default to empty.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixLiveDefensive(
    val circuitName: String? = null,
    val classification: List<GrandPrixClassificationDefensive>? = emptyList(),
    val comments: List<GrandPrixComment>? = emptyList(),
    val currentLap: Int? = null,
    val id: String? = null,
    val name: String? = null,
    val totalLaps: Int? = null,
)
