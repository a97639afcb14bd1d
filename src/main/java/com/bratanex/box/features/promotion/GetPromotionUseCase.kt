/*
 * Fetches one promotion by id by handing the call to the injected repository, and passes
 * Dispatchers.IO to the base use case.
 */
package com.bratanex.box.features.promotion

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.promotion.models.Promotion
import com.bratanex.box.features.promotion.repository.PromotionsRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetPromotionUseCase @Inject constructor(
    private val repository: PromotionsRepository
) : FlowUseCase<GetPromotionParams, Promotion>(Dispatchers.IO) {
    /**
     * Returns the repository's flow as it comes, without mapping results or failures.
     */
    override fun execute(parameters: GetPromotionParams): Flow<Resource<Failure, Promotion>> =
        repository.getPromotion(parameters.promotionID)
}
