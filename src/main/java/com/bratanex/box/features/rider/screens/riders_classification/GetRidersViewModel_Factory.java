/*
 * Builds GetRidersViewModel objects. On each get() it takes a GetRidersUseCase from the held
 * provider and passes it to newInstance(), which just calls the constructor. create() stores the
 * provider without resolving it.
 */
package com.bratanex.box.features.rider.screens.riders_classification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRidersViewModel_Factory implements Factory<GetRidersViewModel> {
  private final Provider<GetRidersUseCase> getRidersUseCaseProvider;

  public GetRidersViewModel_Factory(Provider<GetRidersUseCase> getRidersUseCaseProvider) {
    this.getRidersUseCaseProvider = getRidersUseCaseProvider;
  }

  @Override
  public GetRidersViewModel get() {
    return newInstance(getRidersUseCaseProvider.get());
  }

  public static GetRidersViewModel_Factory create(
      Provider<GetRidersUseCase> getRidersUseCaseProvider) {
    return new GetRidersViewModel_Factory(getRidersUseCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model without a provider.
   */
  public static GetRidersViewModel newInstance(GetRidersUseCase getRidersUseCase) {
    return new GetRidersViewModel(getRidersUseCase);
  }
}
