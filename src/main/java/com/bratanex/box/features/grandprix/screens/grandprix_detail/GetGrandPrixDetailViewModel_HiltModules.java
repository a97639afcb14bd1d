/*
 * Declares the two Hilt modules that register GetGrandPrixDetailViewModel. BindsModule puts the
 * view model into a multibound map of ViewModel keyed by its fully qualified class name, and
 * KeyModule adds that same name to a multibound set of strings.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetGrandPrixDetailViewModel_HiltModules {
  private GetGrandPrixDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule.provide returns, so the map entry and the set entry
     * name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailViewModel")
    public abstract ViewModel binds(GetGrandPrixDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailViewModel";
    }
  }
}
