/*
 * Turns a BannersRepositoryImpl into the BannersRepository interface through
 * AppModule.INSTANCE.provideBannersRepository. The implementation comes from the provider in the
 * single field, and get() asks it on every call. The static helper does the same mapping for a
 * caller that already holds the impl.
 */
package com.bratanex.box.core.di;

import com.bratanex.box.features.news.repository.BannersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBannersRepositoryFactory implements Factory<BannersRepository> {
  private final Provider<BannersRepository.BannersRepositoryImpl> dataSourceProvider;

  public AppModule_ProvideBannersRepositoryFactory(
      Provider<BannersRepository.BannersRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BannersRepository get() {
    return provideBannersRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideBannersRepositoryFactory create(
      Provider<BannersRepository.BannersRepositoryImpl> dataSourceProvider) {
    return new AppModule_ProvideBannersRepositoryFactory(dataSourceProvider);
  }

  public static BannersRepository provideBannersRepository(BannersRepository.BannersRepositoryImpl dataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBannersRepository(dataSource));
  }
}
