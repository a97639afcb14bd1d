/*
 * Hands out RidersRepository by giving a RidersRepositoryImpl, read from the stored provider, to
 * AppModule.INSTANCE.provideRidersRepository. get() does this on every call through the static
 * provideRidersRepository, which can also take an impl directly.
 */
package com.bratanex.box.core.di;

import com.bratanex.box.features.rider.repository.RidersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRidersRepositoryFactory implements Factory<RidersRepository> {
  private final Provider<RidersRepository.RidersRepositoryImpl> dataSourceProvider;

  public AppModule_ProvideRidersRepositoryFactory(Provider<RidersRepository.RidersRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RidersRepository get() {
    // The impl is fetched from the provider at call time, not cached in this factory.
    return provideRidersRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideRidersRepositoryFactory create(
      Provider<RidersRepository.RidersRepositoryImpl> dataSourceProvider) {
    return new AppModule_ProvideRidersRepositoryFactory(dataSourceProvider);
  }

  public static RidersRepository provideRidersRepository(RidersRepository.RidersRepositoryImpl dataSource) {
    // checkNotNullFromProvides throws NullPointerException when the module method yields null, so
    // the result is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRidersRepository(dataSource));
  }
}
