/*
 * Creates RequestRemoteUserPasswordChangeViewModel instances, each built around a
 * RequestRemoteUserPasswordChangeUseCase resolved from the stored provider during get().
 * newInstance() is the bare constructor call, and create() only wraps a provider, so nothing
 * upstream is resolved before the first get().
 */
package com.bratanex.box.features.settings.my_account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestRemoteUserPasswordChangeViewModel_Factory implements Factory<RequestRemoteUserPasswordChangeViewModel> {
  private final Provider<RequestRemoteUserPasswordChangeUseCase> requestRemoteUserPasswordChangeUseCaseProvider;

  public RequestRemoteUserPasswordChangeViewModel_Factory(
      Provider<RequestRemoteUserPasswordChangeUseCase> requestRemoteUserPasswordChangeUseCaseProvider) {
    this.requestRemoteUserPasswordChangeUseCaseProvider = requestRemoteUserPasswordChangeUseCaseProvider;
  }

  @Override
  public RequestRemoteUserPasswordChangeViewModel get() {
    // Every call resolves the provider again and returns a new view model; no instance is cached
    // here.
    return newInstance(requestRemoteUserPasswordChangeUseCaseProvider.get());
  }

  public static RequestRemoteUserPasswordChangeViewModel_Factory create(
      Provider<RequestRemoteUserPasswordChangeUseCase> requestRemoteUserPasswordChangeUseCaseProvider) {
    return new RequestRemoteUserPasswordChangeViewModel_Factory(requestRemoteUserPasswordChangeUseCaseProvider);
  }

  public static RequestRemoteUserPasswordChangeViewModel newInstance(
      RequestRemoteUserPasswordChangeUseCase requestRemoteUserPasswordChangeUseCase) {
    return new RequestRemoteUserPasswordChangeViewModel(requestRemoteUserPasswordChangeUseCase);
  }
}
