/*
 * Builds SaveOnBoardingStatusViewModel objects for Dagger. On each call, get() asks the stored
 * Provider for a SaveOnBoardingStatusUseCase and hands it to newInstance, which runs the view
 * model constructor. create() and the public constructor only store the provider, so a failure in
 * building the use case surfaces at get(), not at creation.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveOnBoardingStatusViewModel_Factory implements Factory<SaveOnBoardingStatusViewModel> {
  private final Provider<SaveOnBoardingStatusUseCase> saveOnBoardingStatusUseCaseProvider;

  public SaveOnBoardingStatusViewModel_Factory(
      Provider<SaveOnBoardingStatusUseCase> saveOnBoardingStatusUseCaseProvider) {
    this.saveOnBoardingStatusUseCaseProvider = saveOnBoardingStatusUseCaseProvider;
  }

  @Override
  public SaveOnBoardingStatusViewModel get() {
    return newInstance(saveOnBoardingStatusUseCaseProvider.get());
  }

  public static SaveOnBoardingStatusViewModel_Factory create(
      Provider<SaveOnBoardingStatusUseCase> saveOnBoardingStatusUseCaseProvider) {
    return new SaveOnBoardingStatusViewModel_Factory(saveOnBoardingStatusUseCaseProvider);
  }

  public static SaveOnBoardingStatusViewModel newInstance(
      SaveOnBoardingStatusUseCase saveOnBoardingStatusUseCase) {
    return new SaveOnBoardingStatusViewModel(saveOnBoardingStatusUseCase);
  }
}
