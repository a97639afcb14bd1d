/*
 * Unpacks the subscription parameters into the promotions repository call and returns the
 * repository's flow of Failure-or-Any results unchanged, handing Dispatchers.IO to the FlowUseCase
 * base class.
 */
package com.bratanex.box.features.promotion

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.promotion.repository.PromotionsRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class SubscribeToPromotionUseCase @Inject constructor(
    private val repository: PromotionsRepository
) : FlowUseCase<SubscribeToPromotionParams, Any>(Dispatchers.IO) {
    /**
     * Argument order must match the repository's signature: email first, promotionID last.
     */
    override fun execute(parameters: SubscribeToPromotionParams): Flow<Resource<Failure, Any>> =
        repository.subscribeToPromotion(
            parameters.email,
            parameters.uid,
            parameters.signatureID,
            parameters.signatureTimeStamp,
            parameters.promotionID
        )
}
