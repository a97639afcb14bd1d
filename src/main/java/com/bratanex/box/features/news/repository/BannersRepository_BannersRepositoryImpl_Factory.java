/*
 * Supplies BannersRepository.BannersRepositoryImpl instances to Dagger. get pulls a NetworkHandler
 * from the stored provider and passes it, through newInstance, to the nested implementation's
 * constructor. create only wraps the provider, and the factory holds no other state.
 */
package com.bratanex.box.features.news.repository;

import com.bratanex.box.core.platform.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannersRepository_BannersRepositoryImpl_Factory implements Factory<BannersRepository.BannersRepositoryImpl> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public BannersRepository_BannersRepositoryImpl_Factory(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public BannersRepository.BannersRepositoryImpl get() {
    // A new repository implementation is built on each call, because this factory does not cache
    // what it returns.
    return newInstance(networkHandlerProvider.get());
  }

  public static BannersRepository_BannersRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new BannersRepository_BannersRepositoryImpl_Factory(networkHandlerProvider);
  }

  /**
   * Static, so code that already has a NetworkHandler can build the repository without a factory
   * instance.
   */
  public static BannersRepository.BannersRepositoryImpl newInstance(NetworkHandler networkHandler) {
    return new BannersRepository.BannersRepositoryImpl(networkHandler);
  }
}
