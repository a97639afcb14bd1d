/*
 * Exposes the name returned by GetRidersClassificationViewModel_HiltModules.KeyModule.provide() as
 * a Factory<String>. create() hands out one shared instance, and get() delegates to the static
 * provide(), which throws if the module method returns null.
 */
package com.bratanex.box.features.rider.screens.riders_classification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetRidersClassificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetRidersClassificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetRidersClassificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first use and does so thread-safely, so INSTANCE is built
   * once.
   */
  private static final class InstanceHolder {
    private static final GetRidersClassificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetRidersClassificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
