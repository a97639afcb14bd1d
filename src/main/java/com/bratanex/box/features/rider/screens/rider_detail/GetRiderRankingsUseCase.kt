/*
 * Fetches the rankings of one rider for one race type. It forwards both fields of
 * GetRiderRankingsParams to RidersRepository and returns the repository's Resource flow unchanged.
 * Dispatchers.IO is passed to the FlowUseCase base class.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.rider.models.RiderRanking
import com.bratanex.box.features.rider.repository.RidersRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetRiderRankingsUseCase @Inject constructor(private val repository: RidersRepository) :
    FlowUseCase<GetRiderRankingsParams, List<RiderRanking>>(Dispatchers.IO) {
    override fun execute(parameters: GetRiderRankingsParams): Flow<Resource<Failure, List<RiderRanking>>> {
        return repository.getRiderRankings(parameters.riderID, parameters.raceType)
    }

}
