/*
 * Creates GetChampionshipViewModel instances for Dagger from two providers, one for
 * GetChampionshipUseCase and one for SavedStateHandle. get() resolves both and hands them to the
 * view model constructor. The static create and newInstance methods give callers the same
 * construction with or without providers.
 */
package com.bratanex.box.features.championship;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetChampionshipViewModel_Factory implements Factory<GetChampionshipViewModel> {
  private final Provider<GetChampionshipUseCase> getChampionshipUseCaseProvider;

  // Held as a provider rather than as a handle, so a SavedStateHandle is obtained only when get()
  // builds a view model.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetChampionshipViewModel_Factory(
      Provider<GetChampionshipUseCase> getChampionshipUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getChampionshipUseCaseProvider = getChampionshipUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetChampionshipViewModel get() {
    // Java evaluates arguments left to right, so the use case provider is queried before the
    // saved-state provider. Each call builds a separate view model.
    return newInstance(getChampionshipUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetChampionshipViewModel_Factory create(
      Provider<GetChampionshipUseCase> getChampionshipUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetChampionshipViewModel_Factory(getChampionshipUseCaseProvider, savedStateHandleProvider);
  }

  public static GetChampionshipViewModel newInstance(GetChampionshipUseCase getChampionshipUseCase,
      SavedStateHandle savedStateHandle) {
    return new GetChampionshipViewModel(getChampionshipUseCase, savedStateHandle);
  }
}
