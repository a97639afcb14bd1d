/*
 * A Dagger Factory<String> that returns the key from
 * UpdateRemoteUserNameViewModel_HiltModules.KeyModule.provide().
 */
package com.bratanex.box.features.settings.my_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateRemoteUserNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every create() call returns the same lazily created instance held by InstanceHolder.
   */
  public static UpdateRemoteUserNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider returns null, so callers never receive a
    // null key.
    return Preconditions.checkNotNullFromProvides(UpdateRemoteUserNameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpdateRemoteUserNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateRemoteUserNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
