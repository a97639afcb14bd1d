/*
 * Exposes RequestRemoteUserPasswordChangeViewModel_HiltModules.KeyModule.provide() as a
 * Factory<String>. create() hands out one shared instance, and get() delegates to the static
 * provide(), which throws if the module returns null.
 */
package com.bratanex.box.features.settings.my_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestRemoteUserPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestRemoteUserPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestRemoteUserPasswordChangeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RequestRemoteUserPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestRemoteUserPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
