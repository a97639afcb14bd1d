/*
 * Builds GetUserDataViewModel objects for Dagger. Each get() call asks the stored Provider for a
 * GetUserDataUseCase and passes it to newInstance, which runs the view model constructor. create()
 * and the constructor store the provider without requesting anything from it.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserDataViewModel_Factory implements Factory<GetUserDataViewModel> {
  private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;

  public GetUserDataViewModel_Factory(
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider) {
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
  }

  @Override
  public GetUserDataViewModel get() {
    return newInstance(getUserDataUseCaseProvider.get());
  }

  public static GetUserDataViewModel_Factory create(
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider) {
    return new GetUserDataViewModel_Factory(getUserDataUseCaseProvider);
  }

  public static GetUserDataViewModel newInstance(GetUserDataUseCase getUserDataUseCase) {
    return new GetUserDataViewModel(getUserDataUseCase);
  }
}
