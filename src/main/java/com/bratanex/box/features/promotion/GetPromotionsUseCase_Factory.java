/*
 * Supplies GetPromotionsUseCase objects to Dagger; get resolves a PromotionsRepository from the
 * stored provider and passes it to newInstance, which simply invokes the constructor.
 */
package com.bratanex.box.features.promotion;

import com.bratanex.box.features.promotion.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionsUseCase_Factory implements Factory<GetPromotionsUseCase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetPromotionsUseCase_Factory(Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromotionsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPromotionsUseCase_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new GetPromotionsUseCase_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly, skipping the provider entirely.
   */
  public static GetPromotionsUseCase newInstance(PromotionsRepository repository) {
    return new GetPromotionsUseCase(repository);
  }
}
