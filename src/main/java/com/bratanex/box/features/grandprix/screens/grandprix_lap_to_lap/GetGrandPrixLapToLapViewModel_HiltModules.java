/*
 * Declares the Hilt modules that register GetGrandPrixLapToLapViewModel. BindsModule places the
 * view model in a multibound ViewModel map keyed by its fully qualified class name, and KeyModule
 * adds that same name to a multibound string set.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetGrandPrixLapToLapViewModel_HiltModules {
  private GetGrandPrixLapToLapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key matches the string KeyModule.provide returns, so both multibindings identify the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapViewModel")
    public abstract ViewModel binds(GetGrandPrixLapToLapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapViewModel";
    }
  }
}
