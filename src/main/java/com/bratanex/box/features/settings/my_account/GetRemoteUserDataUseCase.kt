/*
 * Wraps the settings repository's remote user fetch as a flow use case that takes no input and
 * emits Resource values holding either a Failure or a GigyaAccount.
 */
package com.bratanex.box.features.settings.my_account

import com.gigya.android.sdk.account.models.GigyaAccount
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.onboarding.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Dispatchers.IO is handed to the FlowUseCase base.
 */
class GetRemoteUserDataUseCase @Inject constructor(
    private val repository: SettingsRepository
) : FlowUseCase<None, GigyaAccount>(Dispatchers.IO){
    override fun execute(parameters: None): Flow<Resource<Failure, GigyaAccount>> {
        // The None parameter is ignored and the repository flow is returned unchanged.
        return repository.getRemoteUserData()
    }
}
