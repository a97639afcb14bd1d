/*
 * Supplies GetGrandPrixDetailViewModel instances to Dagger by combining two providers, one for
 * GetGrandPrixDetailUseCase and one for the SavedStateHandle. get() resolves both on each call and
 * hands them to newInstance, while create only stores the providers.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGrandPrixDetailViewModel_Factory implements Factory<GetGrandPrixDetailViewModel> {
  private final Provider<GetGrandPrixDetailUseCase> getGrandPrixDetailUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetGrandPrixDetailViewModel_Factory(
      Provider<GetGrandPrixDetailUseCase> getGrandPrixDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getGrandPrixDetailUseCaseProvider = getGrandPrixDetailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetGrandPrixDetailViewModel get() {
    // The arguments are resolved in constructor order, use case first and then handle, and each
    // call builds a new view model through newInstance.
    return newInstance(getGrandPrixDetailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetGrandPrixDetailViewModel_Factory create(
      Provider<GetGrandPrixDetailUseCase> getGrandPrixDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetGrandPrixDetailViewModel_Factory(getGrandPrixDetailUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static so that a caller that already holds both dependencies can build the view model without
   * going through providers.
   */
  public static GetGrandPrixDetailViewModel newInstance(GetGrandPrixDetailUseCase ggpduc,
      SavedStateHandle handle) {
    return new GetGrandPrixDetailViewModel(ggpduc, handle);
  }
}
