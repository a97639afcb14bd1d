/*
 * Supplies GetBannersViewModel instances through Dagger's Factory interface. The constructor keeps
 * a Provider of GetBannersUseCase. On each call, get() asks that provider for a use case and
 * passes it to newInstance, which runs the view model constructor.
 */
package com.bratanex.box.features.news.screens.news_screen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBannersViewModel_Factory implements Factory<GetBannersViewModel> {
  private final Provider<GetBannersUseCase> getBannersUseCaseProvider;

  public GetBannersViewModel_Factory(Provider<GetBannersUseCase> getBannersUseCaseProvider) {
    this.getBannersUseCaseProvider = getBannersUseCaseProvider;
  }

  @Override
  public GetBannersViewModel get() {
    return newInstance(getBannersUseCaseProvider.get());
  }

  /**
   * Only wraps the provider, so no use case is requested until get() runs.
   */
  public static GetBannersViewModel_Factory create(
      Provider<GetBannersUseCase> getBannersUseCaseProvider) {
    return new GetBannersViewModel_Factory(getBannersUseCaseProvider);
  }

  public static GetBannersViewModel newInstance(GetBannersUseCase getBannersUseCase) {
    return new GetBannersViewModel(getBannersUseCase);
  }
}
