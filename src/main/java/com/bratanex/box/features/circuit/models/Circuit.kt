/*
 * Describes a circuit with its curiosities, grand-prix details and per-class records; every
 * property has a default, so an instance can be built with no arguments.
 */
package com.bratanex.box.features.circuit.models

import com.bratanex.box.features.grandprix.models.GrandPrixCuriosity
import com.bratanex.box.features.grandprix.models.GrandPrixDetails

data class Circuit(
  val id: String? = "",
  val name: String? = "",
  val country: String? = "",
  val curiosities: List<GrandPrixCuriosity>? = emptyList(),
  val imageUrl: String = "",
  val details: GrandPrixDetails? = null,
  val records: CircuitRecords? = null
)
