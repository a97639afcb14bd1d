/*
 * Use case that returns the repository's promotion-list flow. It takes no input, so its parameter
 * type is None.
 */
package com.bratanex.box.features.promotion

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.promotion.models.Promotion
import com.bratanex.box.features.promotion.repository.PromotionsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetPromotionsUseCase @Inject constructor(
    private val repository: PromotionsRepository
) : FlowUseCase<None, List<Promotion>>(
    Dispatchers.IO
) {
    /**
     * Nothing is added beyond delegation, so the Loading, Success and Error values come from the
     * repository's flow.
     */
    public override fun execute(parameters: None): Flow<Resource<Failure, List<Promotion>>> {
        return repository.getPromotions()
    }
}
