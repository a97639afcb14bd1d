/*
 * Serves the GetBannersViewModel key string as a Factory<String>. Both get() and the static
 * provide() call KeyModule.provide() and pass the result through checkNotNullFromProvides, which
 * throws if it is null. create() returns one shared instance, built lazily when InstanceHolder is
 * first loaded.
 */
package com.bratanex.box.features.news.screens.news_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetBannersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetBannersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetBannersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetBannersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetBannersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
