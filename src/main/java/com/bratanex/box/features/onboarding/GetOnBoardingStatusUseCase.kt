/*
 * Wraps SettingsRepository.getOnBoardingStatus as a FlowUseCase that takes no input (None) and
 * yields a Boolean. Dispatchers.IO is passed to the base class.
 */
package com.bratanex.box.features.onboarding

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetOnBoardingStatusUseCase @Inject constructor(
    private val repository: SettingsRepository
) : FlowUseCase<None, Boolean>(Dispatchers.IO) {
    /**
     * Adds nothing of its own: the repository's flow of Resource items is returned as is.
     */
    public override fun execute(parameters: None): Flow<Resource<Failure, Boolean>> {
        return repository.getOnBoardingStatus()
    }
}
