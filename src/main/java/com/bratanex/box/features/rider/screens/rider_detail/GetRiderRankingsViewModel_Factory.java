/*
 * Produces GetRiderRankingsViewModel from a GetRiderRankingsUseCase provider and a
 * SavedStateHandle provider, both fixed when the factory is constructed. Each get() resolves the
 * two and hands them to newInstance(), which calls the view-model constructor, so nothing is
 * reused between calls beyond what the providers themselves share.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRiderRankingsViewModel_Factory implements Factory<GetRiderRankingsViewModel> {
  private final Provider<GetRiderRankingsUseCase> getRiderRankingsUseCaseProvider;

  /**
   * Feeds the handle straight to the constructor; this factory never reads or changes it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetRiderRankingsViewModel_Factory(
      Provider<GetRiderRankingsUseCase> getRiderRankingsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getRiderRankingsUseCaseProvider = getRiderRankingsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetRiderRankingsViewModel get() {
    // The use case is resolved before the handle, matching the constructor's parameter order.
    return newInstance(getRiderRankingsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetRiderRankingsViewModel_Factory create(
      Provider<GetRiderRankingsUseCase> getRiderRankingsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetRiderRankingsViewModel_Factory(getRiderRankingsUseCaseProvider, savedStateHandleProvider);
  }

  public static GetRiderRankingsViewModel newInstance(
      GetRiderRankingsUseCase getRiderRankingsUseCase, SavedStateHandle savedStateHandle) {
    return new GetRiderRankingsViewModel(getRiderRankingsUseCase, savedStateHandle);
  }
}
