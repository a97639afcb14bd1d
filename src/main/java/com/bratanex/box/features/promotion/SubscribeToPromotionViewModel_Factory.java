/*
 * Creates SubscribeToPromotionViewModel instances for Dagger; create only stores a
 * SubscribeToPromotionUseCase provider, and each get resolves it and forwards the result to
 * newInstance.
 */
package com.bratanex.box.features.promotion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeToPromotionViewModel_Factory implements Factory<SubscribeToPromotionViewModel> {
  private final Provider<SubscribeToPromotionUseCase> subscribeToPromotionUseCaseProvider;

  public SubscribeToPromotionViewModel_Factory(
      Provider<SubscribeToPromotionUseCase> subscribeToPromotionUseCaseProvider) {
    this.subscribeToPromotionUseCaseProvider = subscribeToPromotionUseCaseProvider;
  }

  @Override
  public SubscribeToPromotionViewModel get() {
    // This factory caches nothing, so each get yields a new view model, though the use case inside
    // may be shared depending on the provider.
    return newInstance(subscribeToPromotionUseCaseProvider.get());
  }

  public static SubscribeToPromotionViewModel_Factory create(
      Provider<SubscribeToPromotionUseCase> subscribeToPromotionUseCaseProvider) {
    return new SubscribeToPromotionViewModel_Factory(subscribeToPromotionUseCaseProvider);
  }

  public static SubscribeToPromotionViewModel newInstance(
      SubscribeToPromotionUseCase subscribeToPromotionUseCase) {
    return new SubscribeToPromotionViewModel(subscribeToPromotionUseCase);
  }
}
