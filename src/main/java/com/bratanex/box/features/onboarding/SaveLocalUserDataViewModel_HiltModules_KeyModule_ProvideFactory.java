/*
 * Wraps KeyModule.provide() for SaveLocalUserDataViewModel as a Factory<String>. get() calls the
 * static provide(), which returns the class-name key or throws via checkNotNullFromProvides on
 * null. create() returns one instance, created lazily inside InstanceHolder.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveLocalUserDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SaveLocalUserDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SaveLocalUserDataViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SaveLocalUserDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveLocalUserDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
