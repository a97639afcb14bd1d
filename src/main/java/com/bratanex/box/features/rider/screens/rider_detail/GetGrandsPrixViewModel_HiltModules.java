/*
 * Registers GetGrandsPrixViewModel with Hilt's view-model lookup through two modules: BindsModule
 * puts the view model into a map of ViewModel keyed by its fully qualified class name, and
 * KeyModule adds that same name to a set of strings.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetGrandsPrixViewModel_HiltModules {
  private GetGrandsPrixViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.rider.screens.rider_detail.GetGrandsPrixViewModel")
    public abstract ViewModel binds(GetGrandsPrixViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly; a rename or move of the class has to
      // update both.
      return "com.bratanex.box.features.rider.screens.rider_detail.GetGrandsPrixViewModel";
    }
  }
}
