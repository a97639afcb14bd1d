/*
 * Base for use cases that return a stream of Resource results: subclasses build the flow in
 * execute, and invoking the use case runs that flow's upstream work on the given dispatcher.
 */
package com.bratanex.box.core.interactor

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {
    abstract fun execute(parameters: P): Flow<Resource<Failure, R>>

    operator fun invoke(parameters: P): Flow<Resource<Failure, R>> {
        return execute(parameters)
            .flowOn(coroutineDispatcher)
    }
}
