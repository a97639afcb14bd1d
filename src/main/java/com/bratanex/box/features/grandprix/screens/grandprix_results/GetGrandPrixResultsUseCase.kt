/*
 * Fetches one grand prix's results as a flow of Resource values by passing the grandPrixID from
 * Params to the repository. The FlowUseCase base is given Dispatchers.IO.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.grandprix.models.GrandPrixResults
import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetGrandPrixResultsUseCase @Inject constructor(private val repository: GrandsPrixRepository) :
    FlowUseCase<Params, GrandPrixResults>(Dispatchers.IO) {
    /**
     * The repository flow is returned as is, with no mapping or error handling here.
     */
    override fun execute(parameters: Params): Flow<Resource<Failure, GrandPrixResults>> {
        return repository.getGrandPrixResults(parameters.grandPrixID)
    }
}
