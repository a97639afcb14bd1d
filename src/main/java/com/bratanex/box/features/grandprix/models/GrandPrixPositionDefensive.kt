/*
 * Immutable lap and position pair, where the position is a Double.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixPositionDefensive(
    val lap: Int? = null,
    val position: Double? = null,
)
