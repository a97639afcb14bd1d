/*
 * Turns KeyModule.provide() from GetRidersViewModel_HiltModules into a Factory<String>. A single
 * lazily created instance is shared through create(), and both get() and the static provide()
 * return the module's string after a non-null check.
 */
package com.bratanex.box.features.rider.screens.riders_classification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetRidersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetRidersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetRidersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetRidersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetRidersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
