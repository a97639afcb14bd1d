/*
 * Exposes the GetOnBoardingStatusViewModel key string as a Factory<String>. get() delegates to the
 * static provide(), which calls KeyModule.provide() and throws through checkNotNullFromProvides if
 * that returned null. create() returns the lazily built shared instance.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetOnBoardingStatusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
