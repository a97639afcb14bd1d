/*
 * Creates RequestRemoteUserPasswordChangeUseCase instances from a SettingsRepository. get()
 * resolves the stored provider on every call and passes the result to newInstance(), the plain
 * constructor call. create() and the constructor only store the provider, so nothing is resolved
 * until get().
 */
package com.bratanex.box.features.settings.my_account;

import com.bratanex.box.features.onboarding.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestRemoteUserPasswordChangeUseCase_Factory implements Factory<RequestRemoteUserPasswordChangeUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public RequestRemoteUserPasswordChangeUseCase_Factory(
      Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestRemoteUserPasswordChangeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RequestRemoteUserPasswordChangeUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new RequestRemoteUserPasswordChangeUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without a provider.
   */
  public static RequestRemoteUserPasswordChangeUseCase newInstance(SettingsRepository repository) {
    return new RequestRemoteUserPasswordChangeUseCase(repository);
  }
}
