/*
 * Supplies NewsRepository.NewsRepositoryImpl instances to Dagger. get pulls a NetworkHandler from
 * the stored provider and passes it, through newInstance, to the nested implementation's
 * constructor. create only wraps the provider.
 */
package com.bratanex.box.features.news.repository;

import com.bratanex.box.core.platform.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepository_NewsRepositoryImpl_Factory implements Factory<NewsRepository.NewsRepositoryImpl> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  public NewsRepository_NewsRepositoryImpl_Factory(
      Provider<NetworkHandler> networkHandlerProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public NewsRepository.NewsRepositoryImpl get() {
    // A fresh repository implementation is constructed on each call; nothing is cached.
    return newInstance(networkHandlerProvider.get());
  }

  public static NewsRepository_NewsRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider) {
    return new NewsRepository_NewsRepositoryImpl_Factory(networkHandlerProvider);
  }

  /**
   * Static, so code that already has a NetworkHandler can build the repository directly.
   */
  public static NewsRepository.NewsRepositoryImpl newInstance(NetworkHandler networkHandler) {
    return new NewsRepository.NewsRepositoryImpl(networkHandler);
  }
}
