/*
 * Builds GetPromotionViewModel instances for Dagger from two providers, one for
 * GetPromotionUseCase and one for the SavedStateHandle. Every get call resolves both providers and
 * passes the results, in constructor order, to newInstance, while create only wraps the providers
 * without resolving them.
 */
package com.bratanex.box.features.promotion;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionViewModel_Factory implements Factory<GetPromotionViewModel> {
  private final Provider<GetPromotionUseCase> getPromotionUseCaseProvider;

  /**
   * The SavedStateHandle provider is resolved again on each get, so each view model receives
   * whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetPromotionViewModel_Factory(
      Provider<GetPromotionUseCase> getPromotionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getPromotionUseCaseProvider = getPromotionUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetPromotionViewModel get() {
    return newInstance(getPromotionUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetPromotionViewModel_Factory create(
      Provider<GetPromotionUseCase> getPromotionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetPromotionViewModel_Factory(getPromotionUseCaseProvider, savedStateHandleProvider);
  }

  public static GetPromotionViewModel newInstance(GetPromotionUseCase getPromotionUseCase,
      SavedStateHandle savedStateHandle) {
    return new GetPromotionViewModel(getPromotionUseCase, savedStateHandle);
  }
}
