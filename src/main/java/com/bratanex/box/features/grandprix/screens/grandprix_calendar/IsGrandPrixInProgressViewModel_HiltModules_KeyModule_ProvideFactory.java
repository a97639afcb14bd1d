/*
 * Supplies the view model key string from KeyModule, rejecting a null result with
 * checkNotNullFromProvides; create() always returns one shared instance.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IsGrandPrixInProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IsGrandPrixInProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IsGrandPrixInProgressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so the shared instance is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final IsGrandPrixInProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IsGrandPrixInProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
