/*
 * Exposes the GetRiderRaceClassificationsViewModel key name as a Factory<String>. Because the
 * factory holds no state, create() returns one shared instance from InstanceHolder, created when
 * that holder class is first loaded, and get() and provide() both forward to KeyModule.provide().
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetRiderRaceClassificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetRiderRaceClassificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method becomes an exception here rather than a null key.
    return Preconditions.checkNotNullFromProvides(GetRiderRaceClassificationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetRiderRaceClassificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetRiderRaceClassificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
