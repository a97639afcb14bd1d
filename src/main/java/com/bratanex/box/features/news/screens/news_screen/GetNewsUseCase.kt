/*
 * Adapts NewsRepository.getNews to the FlowUseCase contract, which takes no input here, and hands
 * Dispatchers.IO to the base class; the repository's flow of Resource values is returned
 * unchanged.
 */
package com.bratanex.box.features.news.screens.news_screen

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.news.models.New
import com.bratanex.box.features.news.repository.NewsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetNewsUseCase @Inject constructor(private val repository: NewsRepository) : FlowUseCase<None, List<New>>(Dispatchers.IO) {
    override fun execute(parameters: None): Flow<Resource<Failure, List<New>>> {
        return repository.getNews()
    }
}
