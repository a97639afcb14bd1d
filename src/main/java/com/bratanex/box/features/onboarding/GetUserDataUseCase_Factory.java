/*
 * Builds GetUserDataUseCase objects over a SettingsRepository. Each time, get() asks the stored
 * Provider for a repository and passes it to newInstance, which runs the constructor. create()
 * only stores the provider, so no repository is requested before get().
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserDataUseCase_Factory implements Factory<GetUserDataUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public GetUserDataUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUserDataUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new GetUserDataUseCase_Factory(repositoryProvider);
  }

  public static GetUserDataUseCase newInstance(SettingsRepository repository) {
    return new GetUserDataUseCase(repository);
  }
}
