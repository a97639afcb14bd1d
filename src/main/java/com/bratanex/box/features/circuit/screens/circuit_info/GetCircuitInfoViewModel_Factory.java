/*
 * Creates GetCircuitInfoViewModel instances for Dagger from a GetCircuitInfoUseCase provider and a
 * SavedStateHandle provider. Both are resolved on each get() and passed to the view model
 * constructor. The static create and newInstance methods let callers reach the same construction
 * with providers or with ready objects.
 */
package com.bratanex.box.features.circuit.screens.circuit_info;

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
public final class GetCircuitInfoViewModel_Factory implements Factory<GetCircuitInfoViewModel> {
  private final Provider<GetCircuitInfoUseCase> getCircuitInfoUseCaseProvider;

  // Held as a provider, so the SavedStateHandle is requested only when a view model is actually
  // being built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetCircuitInfoViewModel_Factory(
      Provider<GetCircuitInfoUseCase> getCircuitInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getCircuitInfoUseCaseProvider = getCircuitInfoUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetCircuitInfoViewModel get() {
    // The use case is resolved before the saved-state handle because Java evaluates arguments left
    // to right. Each call yields a distinct view model.
    return newInstance(getCircuitInfoUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetCircuitInfoViewModel_Factory create(
      Provider<GetCircuitInfoUseCase> getCircuitInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetCircuitInfoViewModel_Factory(getCircuitInfoUseCaseProvider, savedStateHandleProvider);
  }

  public static GetCircuitInfoViewModel newInstance(GetCircuitInfoUseCase getCircuitInfoUseCase,
      SavedStateHandle savedStateHandle) {
    return new GetCircuitInfoViewModel(getCircuitInfoUseCase, savedStateHandle);
  }
}
