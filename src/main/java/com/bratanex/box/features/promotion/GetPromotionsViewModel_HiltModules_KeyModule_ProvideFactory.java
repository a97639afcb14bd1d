/*
 * Wraps GetPromotionsViewModel_HiltModules.KeyModule.provide in a Dagger Factory of String, with
 * one shared instance returned from create.
 */
package com.bratanex.box.features.promotion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetPromotionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetPromotionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetPromotionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is only loaded on first access, so the single INSTANCE is built lazily and
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GetPromotionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetPromotionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
