/*
 * Streams a grand prix's lap-to-lap live data by forwarding the requested ID to the repository,
 * with Dispatchers.IO handed to the FlowUseCase base class.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetGrandPrixLapToLapUseCase @Inject constructor(
    private val repository: GrandsPrixRepository
) : FlowUseCase<GetGrandPrixLapToLapParams, GrandPrixLive>(Dispatchers.IO) {
    override fun execute(parameters: GetGrandPrixLapToLapParams):
            Flow<Resource<Failure, GrandPrixLive>> {
        // The repository's flow is returned as is, so any failure arrives as a Resource value
        // rather than an exception.
        return repository.getGrandPrixLapToLap(parameters.grandPrixID)
    }
}
