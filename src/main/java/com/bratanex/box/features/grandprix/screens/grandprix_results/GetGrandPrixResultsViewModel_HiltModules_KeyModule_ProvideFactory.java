/*
 * Exposes KeyModule's class-name string as a Dagger Factory<String>. get and provide both return
 * that constant after a null check, and create hands back one shared instance.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetGrandPrixResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetGrandPrixResultsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null. The module returns a literal, so
    // the check always passes.
    return Preconditions.checkNotNullFromProvides(GetGrandPrixResultsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the single stateless instance until create first reads it. JVM
   * class initialization runs once, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final GetGrandPrixResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetGrandPrixResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
