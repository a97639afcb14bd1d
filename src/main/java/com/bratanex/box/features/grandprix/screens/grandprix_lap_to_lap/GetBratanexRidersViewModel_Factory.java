/*
 * Supplies GetBratanexRidersViewModel instances to Dagger from a single GetBratanexRidersUseCase
 * provider. Unlike the other view-model factories here, it takes no SavedStateHandle, so get()
 * resolves only the use case before calling newInstance.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBratanexRidersViewModel_Factory implements Factory<GetBratanexRidersViewModel> {
  private final Provider<GetBratanexRidersUseCase> getBratanexRidersUseCaseProvider;

  public GetBratanexRidersViewModel_Factory(
      Provider<GetBratanexRidersUseCase> getBratanexRidersUseCaseProvider) {
    this.getBratanexRidersUseCaseProvider = getBratanexRidersUseCaseProvider;
  }

  @Override
  public GetBratanexRidersViewModel get() {
    // Each call resolves the use case and then builds a new view model.
    return newInstance(getBratanexRidersUseCaseProvider.get());
  }

  public static GetBratanexRidersViewModel_Factory create(
      Provider<GetBratanexRidersUseCase> getBratanexRidersUseCaseProvider) {
    return new GetBratanexRidersViewModel_Factory(getBratanexRidersUseCaseProvider);
  }

  /**
   * Static so that a caller already holding the use case can construct the view model without a
   * provider.
   */
  public static GetBratanexRidersViewModel newInstance(GetBratanexRidersUseCase grruc) {
    return new GetBratanexRidersViewModel(grruc);
  }
}
