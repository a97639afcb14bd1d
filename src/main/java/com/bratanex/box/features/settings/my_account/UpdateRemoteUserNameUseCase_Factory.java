/*
 * Creates UpdateRemoteUserNameUseCase instances. Each get() asks the stored provider for a
 * SettingsRepository and passes it to newInstance(), which calls the constructor. create() is a
 * static alias for the constructor, and neither of them resolves the provider.
 */
package com.bratanex.box.features.settings.my_account;

import com.bratanex.box.features.onboarding.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRemoteUserNameUseCase_Factory implements Factory<UpdateRemoteUserNameUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public UpdateRemoteUserNameUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateRemoteUserNameUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateRemoteUserNameUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new UpdateRemoteUserNameUseCase_Factory(repositoryProvider);
  }

  public static UpdateRemoteUserNameUseCase newInstance(SettingsRepository repository) {
    return new UpdateRemoteUserNameUseCase(repository);
  }
}
