/*
 * Supplies the rider race classifications as a flow of Resource values taken straight from
 * RidersRepository; it needs no input, so callers pass None, and Dispatchers.IO is handed to the
 * FlowUseCase base class.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.rider.models.RiderRaceClassification
import com.bratanex.box.features.rider.repository.RidersRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetRiderRaceClassificationsUseCase @Inject constructor(private val repository: RidersRepository) :
    FlowUseCase<None, List<RiderRaceClassification>>(Dispatchers.IO) {
    override fun execute(parameters: None): Flow<Resource<Failure, List<RiderRaceClassification>>> {
        // The repository flow is passed through with no filtering or mapping.
        return repository.gerRiderRaceClassifications()
    }

}
