/*
 * Exposes the SaveOnBoardingStatusViewModel key as a Factory<String>. get() delegates to the
 * static provide(), which calls KeyModule.provide() and throws from checkNotNullFromProvides if
 * that returns null. create() always hands back the single InstanceHolder instance.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SaveOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SaveOnBoardingStatusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SaveOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
