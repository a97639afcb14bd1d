/*
 * Adapts the settings repository's name update to the FlowUseCase contract: the map inside Params
 * goes straight to the repository, its Flow of Resource values carrying a GigyaAccount is returned
 * as is, and Dispatchers.IO is handed to the base class.
 */
package com.bratanex.box.features.settings.my_account

import com.gigya.android.sdk.account.models.GigyaAccount
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.onboarding.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class UpdateRemoteUserNameUseCase @Inject constructor(
    private val repository: SettingsRepository
) :
    FlowUseCase<Params, GigyaAccount>(Dispatchers.IO) {

    override fun execute(parameters: Params): Flow<Resource<Failure, GigyaAccount>> {
        return repository.updateRemoteUserName(parameters.accountParams)
    }
}
