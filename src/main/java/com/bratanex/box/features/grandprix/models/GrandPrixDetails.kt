/*
 * Holds optional integer facts about a circuit; every field defaults to null, so a no-argument
 * constructor also exists.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixDetails(
     val capicity: Int? = null,
     val leftCorners: Int? = null,
     val length: Int? = null,
     val longestStraight: Int? = null,
     val rightCorners: Int? = null,
     val totalCorners: Int? = null,
     val width: Int? = null,
     val built: Int? = null,
     val modified: Int? = null,
)
