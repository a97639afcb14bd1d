/*
 * Exposes the repository's next grand prix as a use case that takes no input. The FlowUseCase base
 * receives Dispatchers.IO, and execute returns the repository's Resource flow as is.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetNextGrandPrixUseCase @Inject constructor(
    private val repository: GrandsPrixRepository
) : FlowUseCase<None, GrandPrix>(Dispatchers.IO) {
    /**
     * The parameter is ignored because None carries no data.
     */
    override fun execute(parameters: None): Flow<Resource<Failure, GrandPrix>> {
        return repository.getNextGrandPrix()
    }
}
