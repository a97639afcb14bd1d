package com.bratanex.box.features.settings.my_account

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.onboarding.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class RequestRemoteUserPasswordChangeUseCase @Inject constructor(
    private val repository: SettingsRepository
) :
    FlowUseCase<RequestRemoteUserPasswordChangeParams, Any>(
        Dispatchers.IO
    ) {

    /**
     * Only the email is passed on, and results are typed Any, so data needs a cast
     * to read.
     */
    override fun execute(parameters: RequestRemoteUserPasswordChangeParams): Flow<Resource<Failure, Any>> {
        return repository.requestRemoteUserPasswordChange(parameters.email)
    }
}
