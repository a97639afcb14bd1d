/*
 * Builds the nested class SettingsRepository.SettingsRepositoryImpl from a LocalStorage. The
 * constructor keeps a Provider of LocalStorage, and each get() asks it for a storage object and
 * passes it to newInstance, which calls the nested class's constructor. create() only stores the
 * provider, so LocalStorage is first requested at get().
 */
package com.bratanex.box.features.onboarding;

import com.bratanex.box.core.utils.LocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_SettingsRepositoryImpl_Factory implements Factory<SettingsRepository.SettingsRepositoryImpl> {
  private final Provider<LocalStorage> localStorageProvider;

  public SettingsRepository_SettingsRepositoryImpl_Factory(
      Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public SettingsRepository.SettingsRepositoryImpl get() {
    return newInstance(localStorageProvider.get());
  }

  public static SettingsRepository_SettingsRepositoryImpl_Factory create(
      Provider<LocalStorage> localStorageProvider) {
    return new SettingsRepository_SettingsRepositoryImpl_Factory(localStorageProvider);
  }

  public static SettingsRepository.SettingsRepositoryImpl newInstance(
      LocalStorage localStorage) {
    return new SettingsRepository.SettingsRepositoryImpl(localStorage);
  }
}
