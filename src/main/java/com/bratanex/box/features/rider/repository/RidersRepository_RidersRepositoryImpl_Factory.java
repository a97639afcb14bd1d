/*
 * Supplies RidersRepository.RidersRepositoryImpl to Dagger from a single NetworkHandler provider.
 * get() pulls a handler from the stored provider and passes it to newInstance(), which constructs
 * a fresh repository every time, so any sharing of one instance has to come from scoping around
 * this factory.
 */
package com.bratanex.box.features.rider.repository;

import com.bratanex.box.core.platform.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RidersRepository_RidersRepositoryImpl_Factory implements Factory<RidersRepository.RidersRepositoryImpl> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public RidersRepository_RidersRepositoryImpl_Factory(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public RidersRepository.RidersRepositoryImpl get() {
    return newInstance(networkHandlerProvider.get());
  }

  public static RidersRepository_RidersRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new RidersRepository_RidersRepositoryImpl_Factory(networkHandlerProvider);
  }

  /**
   * Static entry point that skips providers, for when a NetworkHandler is already in hand.
   */
  public static RidersRepository.RidersRepositoryImpl newInstance(
      NetworkHandler networkHandler) {
    return new RidersRepository.RidersRepositoryImpl(networkHandler);
  }
}
