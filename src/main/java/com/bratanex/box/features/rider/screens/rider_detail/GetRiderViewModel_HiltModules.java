/*
 * Makes GetRiderViewModel known to Hilt: BindsModule adds it to a map of ViewModel keyed by its
 * fully qualified class name, and KeyModule adds that same string to a set, so both entries name
 * one class.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetRiderViewModel_HiltModules {
  private GetRiderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.rider.screens.rider_detail.GetRiderViewModel")
    public abstract ViewModel binds(GetRiderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey above.
      return "com.bratanex.box.features.rider.screens.rider_detail.GetRiderViewModel";
    }
  }
}
