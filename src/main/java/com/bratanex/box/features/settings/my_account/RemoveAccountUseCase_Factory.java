/*
 * Creates RemoveAccountUseCase instances. Each get() asks the stored provider for a
 * SettingsRepository and passes it to newInstance(), which calls the constructor. create() and the
 * public constructor both just store the provider.
 */
package com.bratanex.box.features.settings.my_account;

import com.bratanex.box.features.onboarding.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAccountUseCase_Factory implements Factory<RemoveAccountUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public RemoveAccountUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveAccountUseCase get() {
    // A fresh use case is built on each call, and this factory keeps no reference to earlier ones.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveAccountUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new RemoveAccountUseCase_Factory(repositoryProvider);
  }

  public static RemoveAccountUseCase newInstance(SettingsRepository repository) {
    return new RemoveAccountUseCase(repository);
  }
}
