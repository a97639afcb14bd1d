/*
 * Builds GetNewsViewModel objects for Dagger. On each call, get() asks the stored Provider for a
 * GetNewsUseCase and hands it to newInstance, which runs the view model constructor. newInstance
 * can also be called directly when a use case is already in hand.
 */
package com.bratanex.box.features.news.screens.news_screen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewsViewModel_Factory implements Factory<GetNewsViewModel> {
  private final Provider<GetNewsUseCase> getNewsUseCaseProvider;

  public GetNewsViewModel_Factory(Provider<GetNewsUseCase> getNewsUseCaseProvider) {
    this.getNewsUseCaseProvider = getNewsUseCaseProvider;
  }

  @Override
  public GetNewsViewModel get() {
    return newInstance(getNewsUseCaseProvider.get());
  }

  public static GetNewsViewModel_Factory create(
      Provider<GetNewsUseCase> getNewsUseCaseProvider) {
    return new GetNewsViewModel_Factory(getNewsUseCaseProvider);
  }

  public static GetNewsViewModel newInstance(GetNewsUseCase getNewsUseCase) {
    return new GetNewsViewModel(getNewsUseCase);
  }
}
