/*
 * Builds GetOnBoardingStatusUseCase objects over a SettingsRepository. The constructor stores a
 * Provider of the repository. Each get() call asks it for a repository and passes that to
 * newInstance, which runs the use case constructor, while create() merely wraps the provider.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnBoardingStatusUseCase_Factory implements Factory<GetOnBoardingStatusUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public GetOnBoardingStatusUseCase_Factory(
      Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOnBoardingStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetOnBoardingStatusUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new GetOnBoardingStatusUseCase_Factory(repositoryProvider);
  }

  public static GetOnBoardingStatusUseCase newInstance(SettingsRepository repository) {
    return new GetOnBoardingStatusUseCase(repository);
  }
}
