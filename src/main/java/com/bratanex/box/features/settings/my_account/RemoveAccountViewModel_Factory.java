/*
 * Creates RemoveAccountViewModel instances, each receiving a RemoveAccountUseCase obtained from
 * the stored provider during get(). newInstance() is the bare constructor call, and create() only
 * wraps a provider.
 */
package com.bratanex.box.features.settings.my_account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAccountViewModel_Factory implements Factory<RemoveAccountViewModel> {
  private final Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

  public RemoveAccountViewModel_Factory(
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider) {
    this.removeAccountUseCaseProvider = removeAccountUseCaseProvider;
  }

  @Override
  public RemoveAccountViewModel get() {
    // Resolution happens here, not in create(), so errors building the use case show up on the
    // first request for the view model.
    return newInstance(removeAccountUseCaseProvider.get());
  }

  public static RemoveAccountViewModel_Factory create(
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider) {
    return new RemoveAccountViewModel_Factory(removeAccountUseCaseProvider);
  }

  public static RemoveAccountViewModel newInstance(RemoveAccountUseCase removeAccountUseCase) {
    return new RemoveAccountViewModel(removeAccountUseCase);
  }
}
