/*
 * Keeps a Grand Prix's sessions in three separate lists, one each for motogp, moto2 and moto3.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixSessions(
    val motogp: List<GrandPrixSession>? = emptyList(),
    val moto2: List<GrandPrixSession>? = emptyList(),
    val moto3: List<GrandPrixSession>? = emptyList(),
)
