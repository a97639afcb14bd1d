/*
 * Forwards the circuit ID from Params to CircuitsRepository and returns the repository's flow
 * without changing it. Dispatchers.IO is handed to the FlowUseCase base class. The view model
 * calls the use case as a function rather than calling execute directly.
 */
package com.bratanex.box.features.circuit.screens.circuit_info

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.circuit.models.Circuit
import com.bratanex.box.features.circuit.repository.CircuitsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetCircuitInfoUseCase @Inject constructor(
    private val repository: CircuitsRepository
) : FlowUseCase<Params, Circuit>(
    coroutineDispatcher = Dispatchers.IO
) {
    override fun execute(parameters: Params): Flow<Resource<Failure, Circuit>> {
        return repository.getCircuitInfo(parameters.circuitID)
    }
}
