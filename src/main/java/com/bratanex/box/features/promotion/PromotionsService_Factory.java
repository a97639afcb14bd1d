/*
 * Builds PromotionsService objects for Dagger by resolving a Retrofit instance from the stored
 * provider on every get and passing it to the constructor through newInstance.
 */
package com.bratanex.box.features.promotion;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PromotionsService_Factory implements Factory<PromotionsService> {
  private final Provider<Retrofit> retrofitProvider;

  public PromotionsService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionsService get() {
    return newInstance(retrofitProvider.get());
  }

  public static PromotionsService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PromotionsService_Factory(retrofitProvider);
  }

  /**
   * Lets callers that already hold a Retrofit build the service without a provider.
   */
  public static PromotionsService newInstance(Retrofit retrofit) {
    return new PromotionsService(retrofit);
  }
}
