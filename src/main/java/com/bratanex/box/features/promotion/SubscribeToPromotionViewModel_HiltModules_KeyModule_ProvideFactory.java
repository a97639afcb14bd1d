/*
 * Exposes SubscribeToPromotionViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * String; create always returns the same shared instance held in InstanceHolder.
 */
package com.bratanex.box.features.promotion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscribeToPromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscribeToPromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passing the result through checkNotNullFromProvides makes a null key fail at once with an
    // exception instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(SubscribeToPromotionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscribeToPromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscribeToPromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
