/*
 * Builds NewsRepository values by handing a NewsRepositoryImpl from the stored provider to
 * AppModule.INSTANCE.provideNewsRepository. get() performs that lookup and mapping on every call,
 * and create() just wraps the given provider.
 */
package com.bratanex.box.core.di;

import com.bratanex.box.features.news.repository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final Provider<NewsRepository.NewsRepositoryImpl> dataSourceProvider;

  public AppModule_ProvideNewsRepositoryFactory(Provider<NewsRepository.NewsRepositoryImpl> dataSourceProvider) {
    // Only the provider is kept here. Nothing is resolved until get() runs.
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NewsRepository get() {
    return provideNewsRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideNewsRepositoryFactory create(
      Provider<NewsRepository.NewsRepositoryImpl> dataSourceProvider) {
    return new AppModule_ProvideNewsRepositoryFactory(dataSourceProvider);
  }

  public static NewsRepository provideNewsRepository(NewsRepository.NewsRepositoryImpl dataSource) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNewsRepository(dataSource));
  }
}
