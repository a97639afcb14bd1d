/*
 * Builds GetPromotionUseCase instances for Dagger: get asks the repository provider for a
 * PromotionsRepository and hands it to newInstance, which calls the constructor.
 */
package com.bratanex.box.features.promotion;

import com.bratanex.box.features.promotion.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionUseCase_Factory implements Factory<GetPromotionUseCase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetPromotionUseCase_Factory(Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromotionUseCase get() {
    // Each call asks the provider again, so whether the repository is shared depends on how that
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetPromotionUseCase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new GetPromotionUseCase_Factory(repositoryProvider);
  }

  public static GetPromotionUseCase newInstance(PromotionsRepository repository) {
    return new GetPromotionUseCase(repository);
  }
}
