/*
 * Exposes the NextGPsViewModel key string as a Factory; provide() throws NullPointerException if
 * KeyModule returns null.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NextGPsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NextGPsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NextGPsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Defers creating the single shared factory until the first create() call, relying on JVM class
   * initialization running once.
   */
  private static final class InstanceHolder {
    private static final NextGPsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NextGPsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
