/*
 * Wraps the key string from GetCircuitInfoViewModel_HiltModules.KeyModule in a Dagger Factory. The
 * factory holds no fields, so create() shares one instance and get() delegates to provide().
 */
package com.bratanex.box.features.circuit.screens.circuit_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetCircuitInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetCircuitInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the @Provides method returned null, checkNotNullFromProvides would throw a
    // NullPointerException rather than pass null into the set.
    return Preconditions.checkNotNullFromProvides(GetCircuitInfoViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built on the first call to create(), when the holder class initializes. The JVM
  // runs that initialization once, even under concurrent callers.
  private static final class InstanceHolder {
    private static final GetCircuitInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetCircuitInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
