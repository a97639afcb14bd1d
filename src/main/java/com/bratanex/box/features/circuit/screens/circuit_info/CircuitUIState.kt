/*
 * Immutable snapshot of the circuit screen: loading flag, loaded circuit or error text.
 */
package com.bratanex.box.features.circuit.screens.circuit_info

import com.bratanex.box.features.circuit.models.Circuit

data class CircuitUIState(
    val isLoading: Boolean = false,
    val circuit: Circuit? = null,
    val error: String = ""
)
