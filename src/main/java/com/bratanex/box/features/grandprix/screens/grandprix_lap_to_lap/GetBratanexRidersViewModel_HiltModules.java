/*
 * Declares the Hilt modules that register GetBratanexRidersViewModel. BindsModule contributes the
 * view model to a multibound map of ViewModel under its fully qualified class name, and KeyModule
 * contributes that name to a multibound set of strings.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetBratanexRidersViewModel_HiltModules {
  private GetBratanexRidersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey equals the string KeyModule.provide returns, so the set entry and the map key
     * refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetBratanexRidersViewModel")
    public abstract ViewModel binds(GetBratanexRidersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetBratanexRidersViewModel";
    }
  }
}
