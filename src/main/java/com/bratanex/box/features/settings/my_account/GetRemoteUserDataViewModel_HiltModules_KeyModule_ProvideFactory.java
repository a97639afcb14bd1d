/*
 * Wraps GetRemoteUserDataViewModel_HiltModules.KeyModule.provide() as a Factory<String>. create()
 * returns one lazily built shared instance, and get() and the static provide() both return the
 * module's string, throwing if it is null.
 */
package com.bratanex.box.features.settings.my_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetRemoteUserDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetRemoteUserDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetRemoteUserDataViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetRemoteUserDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetRemoteUserDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
