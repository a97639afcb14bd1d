/*
 * Builds GetNewsUseCase objects around a NewsRepository. The stored Provider is asked for a
 * repository on every get() call, and newInstance passes it to the use case constructor. create()
 * only wraps the provider, so nothing is fetched until get().
 */
package com.bratanex.box.features.news.screens.news_screen;

import com.bratanex.box.features.news.repository.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewsUseCase_Factory implements Factory<GetNewsUseCase> {
  private final Provider<NewsRepository> repositoryProvider;

  public GetNewsUseCase_Factory(Provider<NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNewsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetNewsUseCase_Factory create(Provider<NewsRepository> repositoryProvider) {
    return new GetNewsUseCase_Factory(repositoryProvider);
  }

  public static GetNewsUseCase newInstance(NewsRepository repository) {
    return new GetNewsUseCase(repository);
  }
}
