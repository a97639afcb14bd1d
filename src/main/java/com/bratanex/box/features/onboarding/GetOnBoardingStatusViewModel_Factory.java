/*
 * Builds GetOnBoardingStatusViewModel objects for Dagger. get() asks the stored Provider for a
 * GetOnBoardingStatusUseCase and hands it to newInstance, so each call runs provider, then use
 * case, then view model. create() and the public constructor do the same thing: they store the
 * provider without fetching anything.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnBoardingStatusViewModel_Factory implements Factory<GetOnBoardingStatusViewModel> {
  private final Provider<GetOnBoardingStatusUseCase> getOnBoardingStatusUseCaseProvider;

  public GetOnBoardingStatusViewModel_Factory(
      Provider<GetOnBoardingStatusUseCase> getOnBoardingStatusUseCaseProvider) {
    this.getOnBoardingStatusUseCaseProvider = getOnBoardingStatusUseCaseProvider;
  }

  @Override
  public GetOnBoardingStatusViewModel get() {
    return newInstance(getOnBoardingStatusUseCaseProvider.get());
  }

  public static GetOnBoardingStatusViewModel_Factory create(
      Provider<GetOnBoardingStatusUseCase> getOnBoardingStatusUseCaseProvider) {
    return new GetOnBoardingStatusViewModel_Factory(getOnBoardingStatusUseCaseProvider);
  }

  /**
   * Static, so a caller with a use case already built can skip the Provider.
   */
  public static GetOnBoardingStatusViewModel newInstance(
      GetOnBoardingStatusUseCase getOnBoardingStatusUseCase) {
    return new GetOnBoardingStatusViewModel(getOnBoardingStatusUseCase);
  }
}
