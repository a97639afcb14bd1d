/*
 * Builds ChampionshipRepository.ChampionshipRepositoryImpl for Dagger. get() obtains a
 * NetworkHandler from the held provider and passes it through newInstance to the nested
 * implementation's constructor.
 */
package com.bratanex.box.features.championship.repository;

import com.bratanex.box.core.platform.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ChampionshipRepository_ChampionshipRepositoryImpl_Factory implements Factory<ChampionshipRepository.ChampionshipRepositoryImpl> {
  // Kept as a provider so the NetworkHandler is resolved on each get() call rather than when this
  // factory is created.
  private final Provider<NetworkHandler> networkHandlerProvider;

  public ChampionshipRepository_ChampionshipRepositoryImpl_Factory(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public ChampionshipRepository.ChampionshipRepositoryImpl get() {
    // Every call produces a separate implementation object, even if the provider hands back the
    // same NetworkHandler each time.
    return newInstance(networkHandlerProvider.get());
  }

  public static ChampionshipRepository_ChampionshipRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new ChampionshipRepository_ChampionshipRepositoryImpl_Factory(networkHandlerProvider);
  }

  // Constructs the concrete nested type rather than ChampionshipRepository. It also lets a caller
  // build one from a NetworkHandler it already holds.
  public static ChampionshipRepository.ChampionshipRepositoryImpl newInstance(
      NetworkHandler networkHandler) {
    return new ChampionshipRepository.ChampionshipRepositoryImpl(networkHandler);
  }
}
