/*
 * A single record entry whose type text maps to CircuitRecordType by name.
 */
package com.bratanex.box.features.circuit.models

data class CircuitRecord(
  val rider: String? = "",
  val team: String? = "",
  val type: String? = "",
  val value: String? = "",
  val year: Int? = null
)
