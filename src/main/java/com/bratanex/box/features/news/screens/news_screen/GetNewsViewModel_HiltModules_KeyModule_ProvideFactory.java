/*
 * Wraps KeyModule.provide() for the GetNewsViewModel key as a Factory<String>. Both get() and the
 * static provide() return that key after checkNotNullFromProvides rejects a null. create() always
 * returns the single instance held by InstanceHolder.
 */
package com.bratanex.box.features.news.screens.news_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetNewsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
