/*
 * Wraps the repository's rider stream as a flow use case that needs no input. The base class is
 * built with Dispatchers.IO, and execute hands back the repository's flow of Resource values
 * unchanged.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.repository.RidersRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetBratanexRidersUseCase @Inject constructor(
    private val repository: RidersRepository
) : FlowUseCase<None, List<Rider>>(Dispatchers.IO) {

    override fun execute(parameters: None): Flow<Resource<Failure, List<Rider>>> {
        return repository.getBratanexRiders()
    }
}
