/*
 * Creates GetRemoteUserDataViewModel instances, each wired to a GetRemoteUserDataUseCase taken
 * from the stored provider when get() runs. newInstance() is the plain constructor call, usable
 * when a use case is already at hand, and create() builds a factory around a provider.
 */
package com.bratanex.box.features.settings.my_account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteUserDataViewModel_Factory implements Factory<GetRemoteUserDataViewModel> {
  private final Provider<GetRemoteUserDataUseCase> getRemoteUserDataUseCaseProvider;

  public GetRemoteUserDataViewModel_Factory(
      Provider<GetRemoteUserDataUseCase> getRemoteUserDataUseCaseProvider) {
    this.getRemoteUserDataUseCaseProvider = getRemoteUserDataUseCaseProvider;
  }

  @Override
  public GetRemoteUserDataViewModel get() {
    // Nothing is cached here, so two calls give two view models.
    return newInstance(getRemoteUserDataUseCaseProvider.get());
  }

  public static GetRemoteUserDataViewModel_Factory create(
      Provider<GetRemoteUserDataUseCase> getRemoteUserDataUseCaseProvider) {
    return new GetRemoteUserDataViewModel_Factory(getRemoteUserDataUseCaseProvider);
  }

  public static GetRemoteUserDataViewModel newInstance(
      GetRemoteUserDataUseCase getRemoteUserDataUseCase) {
    return new GetRemoteUserDataViewModel(getRemoteUserDataUseCase);
  }
}
