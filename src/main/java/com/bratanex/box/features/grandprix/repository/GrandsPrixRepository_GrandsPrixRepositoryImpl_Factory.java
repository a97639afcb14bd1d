/*
 * Supplies GrandsPrixRepository.GrandsPrixRepositoryImpl instances that wrap a NetworkHandler:
 * create() keeps the provider, and get() reads one handler from it and passes it to newInstance(),
 * which calls the constructor.
 */
package com.bratanex.box.features.grandprix.repository;

import com.bratanex.box.core.platform.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrandsPrixRepository_GrandsPrixRepositoryImpl_Factory implements Factory<GrandsPrixRepository.GrandsPrixRepositoryImpl> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public GrandsPrixRepository_GrandsPrixRepositoryImpl_Factory(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public GrandsPrixRepository.GrandsPrixRepositoryImpl get() {
    // The provider is consulted on every call, so a new repository is made each time even if the
    // same handler is handed back.
    return newInstance(networkHandlerProvider.get());
  }

  public static GrandsPrixRepository_GrandsPrixRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new GrandsPrixRepository_GrandsPrixRepositoryImpl_Factory(networkHandlerProvider);
  }

  public static GrandsPrixRepository.GrandsPrixRepositoryImpl newInstance(
      NetworkHandler networkHandler) {
    return new GrandsPrixRepository.GrandsPrixRepositoryImpl(networkHandler);
  }
}
