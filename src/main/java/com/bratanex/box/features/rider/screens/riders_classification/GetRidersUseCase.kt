/*
 * Wraps the rider list as a use case: execute ignores its None parameter and returns the
 * repository's riders flow unchanged, each emission a Resource holding either a Failure or a list
 * of Rider.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.repository.RidersRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetRidersUseCase @Inject constructor(
    private val repository: RidersRepository
): FlowUseCase<None, List<Rider>>(Dispatchers.IO){

    override fun execute(parameters: None): Flow<Resource<Failure, List<Rider>>> {
        return repository.getRiders()
    }

}
