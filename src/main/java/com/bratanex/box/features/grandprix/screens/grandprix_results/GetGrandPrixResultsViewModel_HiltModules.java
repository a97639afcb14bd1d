/*
 * Declares two Dagger modules for GetGrandPrixResultsViewModel. KeyModule adds the view model's
 * fully qualified class name to a set of strings. BindsModule puts the view model into a map of
 * ViewModel keyed by that same string.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register the view model under its class name.
 */
public final class GetGrandPrixResultsViewModel_HiltModules {
  private GetGrandPrixResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must match the StringKey below and the class's fully qualified name. If the
      // class is renamed or moved without updating both, the key no longer finds the binding.
      return "com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: Dagger uses the injected view model itself as the map value.
     */
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsViewModel")
    public abstract ViewModel binds(GetGrandPrixResultsViewModel viewModel);
  }
}
