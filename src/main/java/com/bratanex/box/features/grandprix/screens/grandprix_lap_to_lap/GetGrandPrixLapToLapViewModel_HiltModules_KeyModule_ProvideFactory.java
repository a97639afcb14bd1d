/*
 * Exposes the GetGrandPrixLapToLapViewModel key string as a Dagger Factory of String. get()
 * delegates to the static provide(), and create() returns a single shared instance kept in a
 * nested holder.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetGrandPrixLapToLapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetGrandPrixLapToLapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module method yields null, so this always returns a
    // non-null key.
    return Preconditions.checkNotNullFromProvides(GetGrandPrixLapToLapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initialises this nested class on first access, so the single shared factory is built when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final GetGrandPrixLapToLapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetGrandPrixLapToLapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
