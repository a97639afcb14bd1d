/*
 * Builds SaveOnBoardingStatusUseCase objects over a SettingsRepository. The constructor keeps a
 * Provider, and each get() asks it for a repository and passes that to newInstance, which runs the
 * use case constructor. Whether the repository is shared therefore depends on how that provider is
 * scoped.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveOnBoardingStatusUseCase_Factory implements Factory<SaveOnBoardingStatusUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SaveOnBoardingStatusUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveOnBoardingStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveOnBoardingStatusUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SaveOnBoardingStatusUseCase_Factory(repositoryProvider);
  }

  public static SaveOnBoardingStatusUseCase newInstance(SettingsRepository repository) {
    return new SaveOnBoardingStatusUseCase(repository);
  }
}
