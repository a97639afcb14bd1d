/*
 * Names a Grand Prix and groups its sessions by class.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixResults(
    val id: String? = "",
    val name: String = "",
    val sessions: GrandPrixSessions? = null
)
