/*
 * Builds PromotionsRepository.PromotionsRepositoryImpl instances for Dagger from two providers,
 * one for NetworkHandler and one for PromotionsService. The constructor or create() captures the
 * providers, and get() resolves both and hands them to newInstance(), which calls the constructor
 * directly. Nothing is cached here, so each get() call yields a new repository object.
 */
package com.bratanex.box.features.promotion.repository;

import com.bratanex.box.core.platform.NetworkHandler;
import com.bratanex.box.features.promotion.PromotionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsRepository_PromotionsRepositoryImpl_Factory implements Factory<PromotionsRepository.PromotionsRepositoryImpl> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<PromotionsService> serviceProvider;

  public PromotionsRepository_PromotionsRepositoryImpl_Factory(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<PromotionsService> serviceProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PromotionsRepository.PromotionsRepositoryImpl get() {
    // Resolves the providers in the constructor's argument order, network handler first; whatever
    // scoping each provider applies decides whether these dependencies are shared between
    // repositories.
    return newInstance(networkHandlerProvider.get(), serviceProvider.get());
  }

  public static PromotionsRepository_PromotionsRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<PromotionsService> serviceProvider) {
    return new PromotionsRepository_PromotionsRepositoryImpl_Factory(networkHandlerProvider, serviceProvider);
  }

  public static PromotionsRepository.PromotionsRepositoryImpl newInstance(
      NetworkHandler networkHandler, PromotionsService service) {
    return new PromotionsRepository.PromotionsRepositoryImpl(networkHandler, service);
  }
}
