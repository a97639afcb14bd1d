/*
 * Exposes the KeyModule view-model name as a Dagger Factory of String. get() delegates to the
 * static provide(), and create() hands out one shared instance kept in a nested holder.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetGrandPrixDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetGrandPrixDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers always receive
    // a non-null name.
    return Preconditions.checkNotNullFromProvides(GetGrandPrixDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initialises this holder class only on first access, so the shared instance is created on
   * the first create() call.
   */
  private static final class InstanceHolder {
    private static final GetGrandPrixDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetGrandPrixDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
