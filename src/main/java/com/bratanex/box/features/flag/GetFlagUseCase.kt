/*
 * Wraps the repository's single-flag lookup as a use case: execute forwards the parameter's
 * flagUrl to FlagsRepository.getFlag and returns that Flow unchanged, while Dispatchers.IO is
 * handed to the FlowUseCase base class.
 */
package com.bratanex.box.features.flag

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.flag.models.Flag
import com.bratanex.box.features.flag.repository.FlagsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetFlagUseCase @Inject constructor(
    private val repository: FlagsRepository
) : FlowUseCase<Params, Flag>(Dispatchers.IO) {

    override fun execute(parameters: Params): Flow<Resource<Failure, Flag>> {
        return repository.getFlag(parameters.flagUrl)
    }

}
