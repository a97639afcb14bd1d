/*
 * Builds GetRiderViewModel from a GetRiderUseCase provider and a SavedStateHandle provider. get()
 * resolves the use case, then the handle, and passes both to newInstance(), which invokes the
 * constructor, so every call produces a new view model. GetRiderUseCase in turn takes a
 * RidersRepository, which puts the repository at the start of this chain.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRiderViewModel_Factory implements Factory<GetRiderViewModel> {
  private final Provider<GetRiderUseCase> getRiderUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetRiderViewModel_Factory(
      Provider<GetRiderUseCase> getRiderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getRiderUseCaseProvider = getRiderUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetRiderViewModel get() {
    return newInstance(getRiderUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetRiderViewModel_Factory create(Provider<GetRiderUseCase> getRiderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetRiderViewModel_Factory(getRiderUseCaseProvider, savedStateHandleProvider);
  }

  public static GetRiderViewModel newInstance(GetRiderUseCase getRiderUseCase,
      SavedStateHandle savedStateHandle) {
    return new GetRiderViewModel(getRiderUseCase, savedStateHandle);
  }
}
