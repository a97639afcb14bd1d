/*
 * Builds GetGrandPrixResultsViewModel objects for Dagger from two providers, one for the results
 * use case and one for the SavedStateHandle. get resolves both dependencies and hands them to
 * newInstance, which calls the constructor. create only stores the two providers.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGrandPrixResultsViewModel_Factory implements Factory<GetGrandPrixResultsViewModel> {
  private final Provider<GetGrandPrixResultsUseCase> getGrandPrixResultsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetGrandPrixResultsViewModel_Factory(
      Provider<GetGrandPrixResultsUseCase> getGrandPrixResultsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getGrandPrixResultsUseCaseProvider = getGrandPrixResultsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetGrandPrixResultsViewModel get() {
    // Arguments are resolved in constructor order, use case first and saved state second. Every
    // call yields a new view model built from whatever the two providers return at that moment.
    return newInstance(getGrandPrixResultsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetGrandPrixResultsViewModel_Factory create(
      Provider<GetGrandPrixResultsUseCase> getGrandPrixResultsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetGrandPrixResultsViewModel_Factory(getGrandPrixResultsUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds both resolved dependencies can build the view model without
   * a factory instance.
   */
  public static GetGrandPrixResultsViewModel newInstance(
      GetGrandPrixResultsUseCase getGrandPrixResultsUseCase, SavedStateHandle savedStateHandle) {
    return new GetGrandPrixResultsViewModel(getGrandPrixResultsUseCase, savedStateHandle);
  }
}
