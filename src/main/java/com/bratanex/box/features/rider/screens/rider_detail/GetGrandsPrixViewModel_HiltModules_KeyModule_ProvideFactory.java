/*
 * Serves the GetGrandsPrixViewModel key string from KeyModule as a Factory<String>. create() hands
 * back one shared instance, built lazily the first time InstanceHolder is touched, and both get()
 * and provide() delegate to KeyModule.provide().
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetGrandsPrixViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetGrandsPrixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing on null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(GetGrandsPrixViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetGrandsPrixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetGrandsPrixViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
