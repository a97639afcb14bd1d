/*
 * Circuit records grouped by racing class, each list defaulting to empty.
 */
package com.bratanex.box.features.circuit.models

data class CircuitRecords(
  val motogp: List<CircuitRecord>? = emptyList(),
  val moto2: List<CircuitRecord>? = emptyList(),
  val moto3: List<CircuitRecord>? = emptyList()
)
