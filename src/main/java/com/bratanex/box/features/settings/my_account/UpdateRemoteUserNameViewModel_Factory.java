/*
 * Creates UpdateRemoteUserNameViewModel instances, each getting an UpdateRemoteUserNameUseCase
 * taken from the stored provider when get() runs. newInstance() is the direct constructor call for
 * callers that already hold a use case, and create() builds a factory around a provider without
 * resolving it.
 */
package com.bratanex.box.features.settings.my_account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRemoteUserNameViewModel_Factory implements Factory<UpdateRemoteUserNameViewModel> {
  private final Provider<UpdateRemoteUserNameUseCase> updateRemoteUserNameUseCaseProvider;

  public UpdateRemoteUserNameViewModel_Factory(
      Provider<UpdateRemoteUserNameUseCase> updateRemoteUserNameUseCaseProvider) {
    this.updateRemoteUserNameUseCaseProvider = updateRemoteUserNameUseCaseProvider;
  }

  @Override
  public UpdateRemoteUserNameViewModel get() {
    // Each call builds a new view model and resolves the provider again.
    return newInstance(updateRemoteUserNameUseCaseProvider.get());
  }

  public static UpdateRemoteUserNameViewModel_Factory create(
      Provider<UpdateRemoteUserNameUseCase> updateRemoteUserNameUseCaseProvider) {
    return new UpdateRemoteUserNameViewModel_Factory(updateRemoteUserNameUseCaseProvider);
  }

  public static UpdateRemoteUserNameViewModel newInstance(
      UpdateRemoteUserNameUseCase updateRemoteUserNameUseCase) {
    return new UpdateRemoteUserNameViewModel(updateRemoteUserNameUseCase);
  }
}
