/*
 * Builds GetRiderRaceClassificationsViewModel from two providers, one for
 * GetRiderRaceClassificationsUseCase and one for the SavedStateHandle. get() resolves both and
 * passes them to newInstance(), which calls the constructor, so each call yields a new view model.
 * The use case itself takes a RidersRepository, making the chain repository, use case, view model,
 * with the saved-state handle supplied alongside.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRiderRaceClassificationsViewModel_Factory implements Factory<GetRiderRaceClassificationsViewModel> {
  private final Provider<GetRiderRaceClassificationsUseCase> getRiderRaceClassificationsUseCaseProvider;

  /**
   * Source of the SavedStateHandle that is passed unchanged to the view model's constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GetRiderRaceClassificationsViewModel_Factory(
      Provider<GetRiderRaceClassificationsUseCase> getRiderRaceClassificationsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getRiderRaceClassificationsUseCaseProvider = getRiderRaceClassificationsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GetRiderRaceClassificationsViewModel get() {
    // Argument order matches the constructor: use case first, saved-state handle second.
    return newInstance(getRiderRaceClassificationsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GetRiderRaceClassificationsViewModel_Factory create(
      Provider<GetRiderRaceClassificationsUseCase> getRiderRaceClassificationsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GetRiderRaceClassificationsViewModel_Factory(getRiderRaceClassificationsUseCaseProvider, savedStateHandleProvider);
  }

  public static GetRiderRaceClassificationsViewModel newInstance(
      GetRiderRaceClassificationsUseCase getRiderRaceClassificationsUseCase,
      SavedStateHandle savedStateHandle) {
    return new GetRiderRaceClassificationsViewModel(getRiderRaceClassificationsUseCase, savedStateHandle);
  }
}
