/*
 * Builds SaveUserDataUseCase objects over a SettingsRepository. On each call, get() asks the
 * stored Provider for a repository and passes it to newInstance, which runs the use case
 * constructor. create() only stores the provider, so nothing is requested before get().
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveUserDataUseCase_Factory implements Factory<SaveUserDataUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SaveUserDataUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveUserDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveUserDataUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SaveUserDataUseCase_Factory(repositoryProvider);
  }

  public static SaveUserDataUseCase newInstance(SettingsRepository repository) {
    return new SaveUserDataUseCase(repository);
  }
}
