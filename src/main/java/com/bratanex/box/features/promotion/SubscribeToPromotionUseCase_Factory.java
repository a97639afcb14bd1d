/*
 * Supplies SubscribeToPromotionUseCase instances to Dagger; get pulls a PromotionsRepository from
 * the provider captured at construction and hands it to newInstance, which calls the use case
 * constructor.
 */
package com.bratanex.box.features.promotion;

import com.bratanex.box.features.promotion.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeToPromotionUseCase_Factory implements Factory<SubscribeToPromotionUseCase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public SubscribeToPromotionUseCase_Factory(Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeToPromotionUseCase get() {
    // The repository is requested on each call rather than cached here, so its lifetime is
    // governed by the provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeToPromotionUseCase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new SubscribeToPromotionUseCase_Factory(repositoryProvider);
  }

  public static SubscribeToPromotionUseCase newInstance(PromotionsRepository repository) {
    return new SubscribeToPromotionUseCase(repository);
  }
}
