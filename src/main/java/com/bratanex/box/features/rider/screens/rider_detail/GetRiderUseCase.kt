/*
 * Fetches one rider by the riderID in GetRiderParams and returns the repository's Resource flow
 * unchanged, so the collector handles the loading, success and failure states. Dispatchers.IO is
 * handed to the FlowUseCase base class.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.repository.RidersRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetRiderUseCase @Inject constructor(private val repository: RidersRepository) :
    FlowUseCase<GetRiderParams, Rider>(Dispatchers.IO) {

    override fun execute(parameters: GetRiderParams): Flow<Resource<Failure, Rider>> {
        return repository.getRider(parameters.riderID)
    }

}
