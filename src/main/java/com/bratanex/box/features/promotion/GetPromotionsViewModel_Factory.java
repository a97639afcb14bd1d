/*
 * Creates GetPromotionsViewModel instances for Dagger from a single GetPromotionsUseCase provider,
 * resolving that provider inside get rather than in the constructor.
 */
package com.bratanex.box.features.promotion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionsViewModel_Factory implements Factory<GetPromotionsViewModel> {
  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  public GetPromotionsViewModel_Factory(
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider) {
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
  }

  @Override
  public GetPromotionsViewModel get() {
    return newInstance(getPromotionsUseCaseProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get is called, so building the factory
   * creates no use case.
   */
  public static GetPromotionsViewModel_Factory create(
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider) {
    return new GetPromotionsViewModel_Factory(getPromotionsUseCaseProvider);
  }

  public static GetPromotionsViewModel newInstance(GetPromotionsUseCase getPromotionsUseCase) {
    return new GetPromotionsViewModel(getPromotionsUseCase);
  }
}
