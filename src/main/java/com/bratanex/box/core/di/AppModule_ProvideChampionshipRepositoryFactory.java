/*
 * Exposes ChampionshipRepository by passing a ChampionshipRepositoryImpl, pulled from the stored
 * provider, to AppModule.INSTANCE.provideChampionshipRepository. create() and the constructor only
 * keep the provider. Work happens in get(), which resolves the impl and delegates to the static
 * provideChampionshipRepository.
 */
package com.bratanex.box.core.di;

import com.bratanex.box.features.championship.repository.ChampionshipRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChampionshipRepositoryFactory implements Factory<ChampionshipRepository> {
  /**
   * Holds a provider rather than an instance, so the impl is looked up on each get() and the
   * provider's own binding decides whether it is shared.
   */
  private final Provider<ChampionshipRepository.ChampionshipRepositoryImpl> dataSourceProvider;

  public AppModule_ProvideChampionshipRepositoryFactory(
      Provider<ChampionshipRepository.ChampionshipRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ChampionshipRepository get() {
    return provideChampionshipRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideChampionshipRepositoryFactory create(
      Provider<ChampionshipRepository.ChampionshipRepositoryImpl> dataSourceProvider) {
    return new AppModule_ProvideChampionshipRepositoryFactory(dataSourceProvider);
  }

  public static ChampionshipRepository provideChampionshipRepository(
      ChampionshipRepository.ChampionshipRepositoryImpl dataSource) {
    // This throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChampionshipRepository(dataSource));
  }
}
