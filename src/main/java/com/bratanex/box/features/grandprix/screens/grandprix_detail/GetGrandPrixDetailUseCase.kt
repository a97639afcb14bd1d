/*
 * Turns a Params holding a Grand Prix ID into a flow of Resource results for that Grand Prix's
 * detail, handing Dispatchers.IO to the FlowUseCase base.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.FlowUseCase
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class GetGrandPrixDetailUseCase @Inject constructor(
  private val repository: GrandsPrixRepository
) : FlowUseCase<Params, GrandPrix>(Dispatchers.IO) {
  override fun execute(parameters: Params): Flow<Resource<Failure, GrandPrix>> {
    // The repository flow is returned as is, with no mapping here.
    return repository.getGrandPrixDetail(parameters.grandPrixID)
  }
}
