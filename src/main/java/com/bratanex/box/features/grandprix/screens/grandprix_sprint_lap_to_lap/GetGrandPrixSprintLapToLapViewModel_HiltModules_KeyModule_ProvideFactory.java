/*
 * Wraps KeyModule's class-name string as a Factory<String>. get delegates to provide, which
 * null-checks the module's result, and create returns one lazily built shared instance.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetGrandPrixSprintLapToLapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetGrandPrixSprintLapToLapViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws NullPointerException if the module returns null. That cannot happen with the
    // literal the module returns.
    return Preconditions.checkNotNullFromProvides(GetGrandPrixSprintLapToLapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is created when this nested class is first initialized, which the
   * JVM does once, so all callers share it.
   */
  private static final class InstanceHolder {
    private static final GetGrandPrixSprintLapToLapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetGrandPrixSprintLapToLapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
