/*
 * Creates GetRemoteUserDataUseCase instances from a SettingsRepository. get() resolves the stored
 * provider and passes the result to newInstance(), which calls the constructor. create() only
 * stores the provider, so the repository is not requested until the first get().
 */
package com.bratanex.box.features.settings.my_account;

import com.bratanex.box.features.onboarding.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteUserDataUseCase_Factory implements Factory<GetRemoteUserDataUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public GetRemoteUserDataUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRemoteUserDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRemoteUserDataUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new GetRemoteUserDataUseCase_Factory(repositoryProvider);
  }

  public static GetRemoteUserDataUseCase newInstance(SettingsRepository repository) {
    return new GetRemoteUserDataUseCase(repository);
  }
}
