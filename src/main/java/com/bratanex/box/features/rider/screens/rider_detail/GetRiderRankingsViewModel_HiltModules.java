/*
 * Registers GetRiderRankingsViewModel under its fully qualified class name in two Hilt
 * multibindings: a ViewModel map filled by BindsModule's @Binds method and a string set filled by
 * KeyModule's @Provides method. BindsModule is abstract with a private constructor because @Binds
 * methods need no module instance.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetRiderRankingsViewModel_HiltModules {
  private GetRiderRankingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.rider.screens.rider_detail.GetRiderRankingsViewModel")
    public abstract ViewModel binds(GetRiderRankingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.rider.screens.rider_detail.GetRiderRankingsViewModel";
    }
  }
}
