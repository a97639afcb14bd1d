/*
 * Exposes GetPromotionViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String,
 * shared through one instance that create returns.
 */
package com.bratanex.box.features.promotion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetPromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetPromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(GetPromotionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetPromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetPromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
