/*
 * Wraps SettingsRepository.getUserData as a FlowUseCase that takes no input (None) and yields the
 * GigyaAccount. Dispatchers.IO goes to the base class.
 */
package com.bratanex.box.features.onboarding

import com.gigya.android.sdk.account.models.GigyaAccount
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetUserDataUseCase @Inject constructor(
    private val repository: SettingsRepository
) : FlowUseCase<None, GigyaAccount>(Dispatchers.IO) {
    /**
     * Returns the repository flow unchanged, so the caller sees its Loading, Success, Error and
     * Finished items directly.
     */
    public override fun execute(parameters: None): Flow<Resource<Failure, GigyaAccount>> {
        return repository.getUserData()
    }
}
