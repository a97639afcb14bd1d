/*
 * Supplies GetGrandPrixLapToLapViewModel instances to Dagger from two providers, one for
 * GetGrandPrixLapToLapUseCase and one for the SavedStateHandle. get() resolves both on each call
 * and passes them to newInstance, while create only stores the providers.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGrandPrixLapToLapViewModel_Factory implements Factory<GetGrandPrixLapToLapViewModel> {
  private final Provider<GetGrandPrixLapToLapUseCase> getGrandPrixLapToLapUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetGrandPrixLapToLapViewModel_Factory(
      Provider<GetGrandPrixLapToLapUseCase> getGrandPrixLapToLapUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getGrandPrixLapToLapUseCaseProvider = getGrandPrixLapToLapUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetGrandPrixLapToLapViewModel get() {
    // The use case is resolved before the handle, matching the constructor's parameter order, and
    // each call produces a new view model.
    return newInstance(getGrandPrixLapToLapUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetGrandPrixLapToLapViewModel_Factory create(
      Provider<GetGrandPrixLapToLapUseCase> getGrandPrixLapToLapUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetGrandPrixLapToLapViewModel_Factory(getGrandPrixLapToLapUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static so that code already holding the use case and handle can build the view model directly,
   * without providers.
   */
  public static GetGrandPrixLapToLapViewModel newInstance(GetGrandPrixLapToLapUseCase ggpltluc,
      SavedStateHandle handle) {
    return new GetGrandPrixLapToLapViewModel(ggpltluc, handle);
  }
}
