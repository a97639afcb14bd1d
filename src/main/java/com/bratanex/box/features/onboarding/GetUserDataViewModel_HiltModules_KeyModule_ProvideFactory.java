/*
 * Supplies the GetUserDataViewModel key as a Factory<String>. Both get() and the static provide()
 * return KeyModule.provide() after checkNotNullFromProvides verifies it is not null. create()
 * hands out the single instance kept in InstanceHolder.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetUserDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetUserDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetUserDataViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetUserDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetUserDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
