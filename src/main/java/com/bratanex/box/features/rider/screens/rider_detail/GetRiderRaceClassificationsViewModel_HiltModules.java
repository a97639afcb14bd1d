/*
 * Lists GetRiderRaceClassificationsViewModel for Hilt: BindsModule contributes the view model to a
 * Map<String, ViewModel> under its fully qualified class name, and KeyModule contributes the
 * identical name to a Set<String>. The outer class just groups the two modules and cannot be
 * instantiated.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetRiderRaceClassificationsViewModel_HiltModules {
  private GetRiderRaceClassificationsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.rider.screens.rider_detail.GetRiderRaceClassificationsViewModel")
    public abstract ViewModel binds(GetRiderRaceClassificationsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep equal to the @StringKey value, since the pair identifies the same class.
      return "com.bratanex.box.features.rider.screens.rider_detail.GetRiderRaceClassificationsViewModel";
    }
  }
}
