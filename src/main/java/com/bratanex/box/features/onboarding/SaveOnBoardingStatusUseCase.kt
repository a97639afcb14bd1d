/*
 * Saves whether onboarding is completed by handing the flag to the settings repository. The use
 * case is configured with the IO dispatcher. Its result is a flow of Resource values carrying
 * either a Failure or a Boolean.
 */
package com.bratanex.box.features.onboarding

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * [FlowUseCase] that saves the Onboarding status as [Boolean].
 *
 * @param repository [SettingsRepository]
 */
class SaveOnBoardingStatusUseCase @Inject constructor(
    private val repository: SettingsRepository
) : FlowUseCase<SaveOnBoardingStatusParams, Boolean>(Dispatchers.IO) {

    /**
     * Returns the repository's flow unchanged, so every emission and failure comes from the
     * repository.
     */
    override fun execute(parameters: SaveOnBoardingStatusParams): Flow<Resource<Failure, Boolean>> {
        return repository.saveOnBoardingStatus(parameters.isCompleted)
    }

}
