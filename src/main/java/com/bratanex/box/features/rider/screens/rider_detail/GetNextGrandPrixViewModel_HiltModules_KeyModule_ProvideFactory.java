/*
 * Wraps KeyModule.provide() of GetNextGrandPrixViewModel_HiltModules in a stateless
 * Factory<String>. The single shared instance lives in InstanceHolder, which the JVM initializes
 * on first access through create(), so no locking is needed.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetNextGrandPrixViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetNextGrandPrixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null module result into an immediate exception.
    return Preconditions.checkNotNullFromProvides(GetNextGrandPrixViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetNextGrandPrixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetNextGrandPrixViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
