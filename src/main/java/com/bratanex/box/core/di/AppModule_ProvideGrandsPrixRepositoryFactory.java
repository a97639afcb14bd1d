/*
 * Provides GrandsPrixRepository by feeding a GrandsPrixRepositoryImpl into
 * AppModule.INSTANCE.provideGrandsPrixRepository. The impl provider is stored at construction by
 * the constructor or create(), and is consulted only when get() runs. get() delegates to the
 * static provideGrandsPrixRepository, which works without any provider.
 */
package com.bratanex.box.core.di;

import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGrandsPrixRepositoryFactory implements Factory<GrandsPrixRepository> {
  private final Provider<GrandsPrixRepository.GrandsPrixRepositoryImpl> dataSourceProvider;

  public AppModule_ProvideGrandsPrixRepositoryFactory(
      Provider<GrandsPrixRepository.GrandsPrixRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GrandsPrixRepository get() {
    // The provider is resolved here on each call rather than in the constructor, so the impl is
    // not built until a repository is requested.
    return provideGrandsPrixRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideGrandsPrixRepositoryFactory create(
      Provider<GrandsPrixRepository.GrandsPrixRepositoryImpl> dataSourceProvider) {
    return new AppModule_ProvideGrandsPrixRepositoryFactory(dataSourceProvider);
  }

  public static GrandsPrixRepository provideGrandsPrixRepository(
      GrandsPrixRepository.GrandsPrixRepositoryImpl dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGrandsPrixRepository(dataSource));
  }
}
