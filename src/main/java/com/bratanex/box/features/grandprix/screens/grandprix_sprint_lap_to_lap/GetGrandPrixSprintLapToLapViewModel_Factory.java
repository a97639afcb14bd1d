/*
 * Supplies GetGrandPrixSprintLapToLapViewModel objects to Dagger from two providers, one for the
 * lap-to-lap use case and one for SavedStateHandle. get resolves both and forwards them to
 * newInstance, which calls the constructor. create just stores the two providers.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGrandPrixSprintLapToLapViewModel_Factory implements Factory<GetGrandPrixSprintLapToLapViewModel> {
  /**
   * Typed to GetGrandPrixLapToLapUseCase, the class built by the use case factory in this package.
   */
  private final Provider<GetGrandPrixLapToLapUseCase> getGrandPrixLapToLapUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetGrandPrixSprintLapToLapViewModel_Factory(
      Provider<GetGrandPrixLapToLapUseCase> getGrandPrixLapToLapUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getGrandPrixLapToLapUseCaseProvider = getGrandPrixLapToLapUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetGrandPrixSprintLapToLapViewModel get() {
    // The use case is resolved first and the saved state second, matching the constructor's
    // parameter order. Each call builds a new view model and never caches.
    return newInstance(getGrandPrixLapToLapUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetGrandPrixSprintLapToLapViewModel_Factory create(
      Provider<GetGrandPrixLapToLapUseCase> getGrandPrixLapToLapUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetGrandPrixSprintLapToLapViewModel_Factory(getGrandPrixLapToLapUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Public and static, so other code can build the view model from dependencies it has already
   * resolved.
   */
  public static GetGrandPrixSprintLapToLapViewModel newInstance(
      GetGrandPrixLapToLapUseCase getGrandPrixLapToLapUseCase, SavedStateHandle savedStateHandle) {
    return new GetGrandPrixSprintLapToLapViewModel(getGrandPrixLapToLapUseCase, savedStateHandle);
  }
}
