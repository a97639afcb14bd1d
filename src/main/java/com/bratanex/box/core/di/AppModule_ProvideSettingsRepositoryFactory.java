/*
 * Supplies SettingsRepository by passing a SettingsRepositoryImpl to
 * AppModule.INSTANCE.provideSettingsRepository. The impl is taken from the provider stored at
 * construction each time get() runs. get() goes through the static provideSettingsRepository,
 * which callers holding an impl can use directly.
 */
package com.bratanex.box.core.di;

import com.bratanex.box.features.onboarding.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final Provider<SettingsRepository.SettingsRepositoryImpl> dataSourceProvider;

  public AppModule_ProvideSettingsRepositoryFactory(
      Provider<SettingsRepository.SettingsRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SettingsRepository get() {
    // The provider is queried anew on every call, so this factory itself keeps no repository
    // instance.
    return provideSettingsRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(
      Provider<SettingsRepository.SettingsRepositoryImpl> dataSourceProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(dataSourceProvider);
  }

  public static SettingsRepository provideSettingsRepository(SettingsRepository.SettingsRepositoryImpl dataSource) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsRepository(dataSource));
  }
}
