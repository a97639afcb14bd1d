/*
 * Wraps the repository's full flag listing as a use case that needs no input: execute ignores its
 * None parameter, returns FlagsRepository.getFlags() unchanged and hands Dispatchers.IO to the
 * FlowUseCase base class.
 */
package com.bratanex.box.features.flag

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.flag.models.Flag
import com.bratanex.box.features.flag.repository.FlagsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetFlagsUseCase @Inject constructor(
    private val repository: FlagsRepository
) : FlowUseCase<None, List<Flag>>(Dispatchers.IO) {

    override fun execute(parameters: None): Flow<Resource<Failure, List<Flag>>> {
        return repository.getFlags()
    }

}
