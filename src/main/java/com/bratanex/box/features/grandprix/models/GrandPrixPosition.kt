/*
 * Mutable lap and position pair, where the position is a whole-number Long.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixPosition(
    var lap: Int? = null,
    var position: Long? = null,
)
