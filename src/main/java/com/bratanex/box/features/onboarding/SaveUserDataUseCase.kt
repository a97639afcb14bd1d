/*
 * Saves a logged-in user's GigyaAccount by passing it to the settings repository. The use case is
 * configured with the IO dispatcher. Its result is a flow of Resource values carrying either a
 * Failure or the account.
 */
package com.bratanex.box.features.onboarding

import com.gigya.android.sdk.account.models.GigyaAccount
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * [FlowUseCase] that saves the user data.
 *
 * @param repository [SettingsRepository]
 */
class SaveUserDataUseCase @Inject constructor(
    private val repository: SettingsRepository
) : FlowUseCase<SaveUserDataParams, GigyaAccount>(Dispatchers.IO) {

    /**
     * Passes the account from the parameters to the repository and returns its flow as is, so
     * every emitted value or failure comes from the repository.
     */
    override fun execute(parameters: SaveUserDataParams): Flow<Resource<Failure, GigyaAccount>> {
        return repository.saveUserData(parameters.userData)
    }

}
