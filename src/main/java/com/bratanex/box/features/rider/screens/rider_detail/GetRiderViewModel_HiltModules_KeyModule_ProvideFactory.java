/*
 * Supplies the string contributed by GetRiderViewModel_HiltModules.KeyModule as a Factory<String>
 * through one shared instance. get() and the static provide() return the same value, and provide()
 * throws if the module method returns null.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetRiderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetRiderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetRiderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class defers building INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final GetRiderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetRiderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
