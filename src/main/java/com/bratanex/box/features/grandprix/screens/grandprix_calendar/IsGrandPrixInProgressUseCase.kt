/*
 * Passes on the repository's in-progress grand prix stream as a Flow of Resource values holding a
 * list, with Dispatchers.IO passed to the FlowUseCase base.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class IsGrandPrixInProgressUseCase @Inject constructor(
    private val repository: GrandsPrixRepository,
) : FlowUseCase<None, List<GrandPrix?>>(Dispatchers.IO) {
    /**
     * Ignores the None parameter and returns the repository flow unchanged; list items may be
     * null.
     */
    override fun execute(parameters: None): Flow<Resource<Failure, List<GrandPrix?>>> {
        return repository.isGrandPrixInProgress()
    }
}
