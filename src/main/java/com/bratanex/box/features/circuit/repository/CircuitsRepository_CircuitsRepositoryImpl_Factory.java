/*
 * Builds CircuitsRepository.CircuitsRepositoryImpl for Dagger. A NetworkHandler taken from the
 * held provider is passed through newInstance into the nested implementation's constructor.
 */
package com.bratanex.box.features.circuit.repository;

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
public final class CircuitsRepository_CircuitsRepositoryImpl_Factory implements Factory<CircuitsRepository.CircuitsRepositoryImpl> {
  // Stored as a provider, so no NetworkHandler is requested until get() runs.
  private final Provider<NetworkHandler> networkHandlerProvider;

  public CircuitsRepository_CircuitsRepositoryImpl_Factory(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public CircuitsRepository.CircuitsRepositoryImpl get() {
    // The handler is fetched fresh on every call, and each call returns a new implementation
    // object built around it.
    return newInstance(networkHandlerProvider.get());
  }

  public static CircuitsRepository_CircuitsRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new CircuitsRepository_CircuitsRepositoryImpl_Factory(networkHandlerProvider);
  }

  // Produces the concrete nested class, not the CircuitsRepository type, from a NetworkHandler
  // supplied by the caller.
  public static CircuitsRepository.CircuitsRepositoryImpl newInstance(NetworkHandler networkHandler) {
    return new CircuitsRepository.CircuitsRepositoryImpl(networkHandler);
  }
}
