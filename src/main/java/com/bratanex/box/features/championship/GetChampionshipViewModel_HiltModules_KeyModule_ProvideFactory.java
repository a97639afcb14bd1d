/*
 * Exposes the key string from GetChampionshipViewModel_HiltModules.KeyModule as a Dagger Factory
 * with no state. For that reason create() returns one shared instance, and get() simply forwards
 * to provide().
 */
package com.bratanex.box.features.championship;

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
public final class GetChampionshipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetChampionshipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // so null never enters the contributed set.
    return Preconditions.checkNotNullFromProvides(GetChampionshipViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder waits to build INSTANCE until create() first reads it. JVM class
  // initialization makes that one-time setup thread-safe.
  private static final class InstanceHolder {
    private static final GetChampionshipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetChampionshipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
