/*
 * Returns the PreviousGPsViewModel key string from KeyModule, checked to be non-null, through a
 * single shared factory handed out by create().
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviousGPsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreviousGPsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PreviousGPsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the instance is created when the JVM first initializes this class, on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final PreviousGPsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviousGPsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
