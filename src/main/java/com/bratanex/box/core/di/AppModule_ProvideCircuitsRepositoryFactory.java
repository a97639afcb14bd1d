/*
 * Maps a CircuitsRepositoryImpl to the CircuitsRepository type via
 * AppModule.INSTANCE.provideCircuitsRepository. get() fetches the impl from the stored provider
 * each time and routes it through the static provideCircuitsRepository. That static method can
 * also be called directly with an impl in hand.
 */
package com.bratanex.box.core.di;

import com.bratanex.box.features.circuit.repository.CircuitsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCircuitsRepositoryFactory implements Factory<CircuitsRepository> {
  private final Provider<CircuitsRepository.CircuitsRepositoryImpl> dataSourceProvider;

  public AppModule_ProvideCircuitsRepositoryFactory(
      Provider<CircuitsRepository.CircuitsRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CircuitsRepository get() {
    return provideCircuitsRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideCircuitsRepositoryFactory create(
      Provider<CircuitsRepository.CircuitsRepositoryImpl> dataSourceProvider) {
    return new AppModule_ProvideCircuitsRepositoryFactory(dataSourceProvider);
  }

  public static CircuitsRepository provideCircuitsRepository(CircuitsRepository.CircuitsRepositoryImpl dataSource) {
    // checkNotNullFromProvides rejects a null result from the module method with a
    // NullPointerException, so get() either returns a repository or throws.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCircuitsRepository(dataSource));
  }
}
