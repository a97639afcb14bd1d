/*
 * Wraps the GetBratanexRidersViewModel key string as a Dagger Factory of String. get() calls the
 * static provide(), and create() returns one shared instance from a nested holder.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetBratanexRidersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetBratanexRidersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method makes checkNotNullFromProvides throw, so a non-null key is
    // always returned.
    return Preconditions.checkNotNullFromProvides(GetBratanexRidersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised on first access, which creates the single instance that every
   * create() call returns.
   */
  private static final class InstanceHolder {
    private static final GetBratanexRidersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetBratanexRidersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
