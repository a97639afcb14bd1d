/*
 * Yields PromotionsRepository by taking a PromotionsRepositoryImpl from the held provider and
 * passing it to AppModule.INSTANCE.providePromotionsRepository. Construction through create() or
 * the constructor stores only the provider. get() then resolves the impl on each call and reuses
 * the static providePromotionsRepository path.
 */
package com.bratanex.box.core.di;

import com.bratanex.box.features.promotion.repository.PromotionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePromotionsRepositoryFactory implements Factory<PromotionsRepository> {
  private final Provider<PromotionsRepository.PromotionsRepositoryImpl> dataSourceProvider;

  public AppModule_ProvidePromotionsRepositoryFactory(
      Provider<PromotionsRepository.PromotionsRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PromotionsRepository get() {
    // Whether the impl here is shared or new depends on how the provider is bound, since get()
    // asks it every time.
    return providePromotionsRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvidePromotionsRepositoryFactory create(
      Provider<PromotionsRepository.PromotionsRepositoryImpl> dataSourceProvider) {
    return new AppModule_ProvidePromotionsRepositoryFactory(dataSourceProvider);
  }

  public static PromotionsRepository providePromotionsRepository(PromotionsRepository.PromotionsRepositoryImpl dataSource) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePromotionsRepository(dataSource));
  }
}
