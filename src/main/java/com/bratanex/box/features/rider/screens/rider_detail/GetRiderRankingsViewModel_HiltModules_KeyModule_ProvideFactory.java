/*
 * Delivers the GetRiderRankingsViewModel key string for Dagger. create() always returns the same
 * instance from InstanceHolder, whose class initialization builds it once on first use, and both
 * get() and the static provide() read the string from KeyModule.provide().
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetRiderRankingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetRiderRankingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetRiderRankingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetRiderRankingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetRiderRankingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
