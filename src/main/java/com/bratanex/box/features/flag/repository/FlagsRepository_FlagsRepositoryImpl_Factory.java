/*
 * Supplies FlagsRepository.FlagsRepositoryImpl instances built around a NetworkHandler: create()
 * stores a provider, get() asks it for a handler and passes that handler to newInstance(), which
 * calls the constructor.
 */
package com.bratanex.box.features.flag.repository;

import com.bratanex.box.core.platform.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagsRepository_FlagsRepositoryImpl_Factory implements Factory<FlagsRepository.FlagsRepositoryImpl> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public FlagsRepository_FlagsRepositoryImpl_Factory(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public FlagsRepository.FlagsRepositoryImpl get() {
    // Each call builds a fresh repository; whether the handler is shared across calls depends on
    // the provider given to create().
    return newInstance(networkHandlerProvider.get());
  }

  public static FlagsRepository_FlagsRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new FlagsRepository_FlagsRepositoryImpl_Factory(networkHandlerProvider);
  }

  public static FlagsRepository.FlagsRepositoryImpl newInstance(NetworkHandler networkHandler) {
    return new FlagsRepository.FlagsRepositoryImpl(networkHandler);
  }
}
