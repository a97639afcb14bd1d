/*
 * Wraps a single circuit identifier string in a data class with value-based equality.
 */
package com.bratanex.box.features.circuit.screens.circuit_info

data class Params(
    val circuitID: String
)
