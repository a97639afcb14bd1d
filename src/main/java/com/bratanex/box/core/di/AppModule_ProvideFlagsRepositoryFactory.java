/*
 * Produces FlagsRepository instances from a FlagsRepositoryImpl, which get() obtains from the
 * stored provider on every call and hands to AppModule.INSTANCE.provideFlagsRepository. create()
 * is a static shortcut for the constructor.
 */
package com.bratanex.box.core.di;

import com.bratanex.box.features.flag.repository.FlagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFlagsRepositoryFactory implements Factory<FlagsRepository> {
  private final Provider<FlagsRepository.FlagsRepositoryImpl> dataSourceProvider;

  public AppModule_ProvideFlagsRepositoryFactory(Provider<FlagsRepository.FlagsRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FlagsRepository get() {
    // Each call re-queries the provider, so a provider that creates new objects yields a new impl
    // every time.
    return provideFlagsRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideFlagsRepositoryFactory create(
      Provider<FlagsRepository.FlagsRepositoryImpl> dataSourceProvider) {
    return new AppModule_ProvideFlagsRepositoryFactory(dataSourceProvider);
  }

  public static FlagsRepository provideFlagsRepository(FlagsRepository.FlagsRepositoryImpl dataSource) {
    // A null return from the module method makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFlagsRepository(dataSource));
  }
}
