/*
 * Declares two Dagger modules for GetGrandPrixSprintLapToLapViewModel. KeyModule contributes the
 * class's fully qualified name to a set of strings. BindsModule contributes the view model to a
 * ViewModel map under that same key.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register the view model under its class name.
 */
public final class GetGrandPrixSprintLapToLapViewModel_HiltModules {
  private GetGrandPrixSprintLapToLapViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must stay identical to the StringKey below and to the class's fully qualified
      // name. Renaming or moving the class without updating both breaks the lookup.
      return "com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixSprintLapToLapViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger supplies the injected view model as the map value under this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixSprintLapToLapViewModel")
    public abstract ViewModel binds(GetGrandPrixSprintLapToLapViewModel viewModel);
  }
}
