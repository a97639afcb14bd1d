/*
 * Exposes the championship repository as a flow use case that takes no input, handing
 * Dispatchers.IO to the FlowUseCase base.
 */
package com.bratanex.box.features.championship

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.championship.models.Championship
import com.bratanex.box.features.championship.repository.ChampionshipRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetChampionshipUseCase @Inject constructor(
    private val repository: ChampionshipRepository
) : FlowUseCase<None, Championship>(Dispatchers.IO) {

    /**
     * Returns the repository's flow unchanged, so each Resource the repository emits reaches the
     * caller as is; the None parameter is not read.
     */
    override fun execute(parameters: None): Flow<Resource<Failure, Championship>> {
        return repository.getChampionship()
    }
}
