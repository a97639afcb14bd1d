/*
 * Registers GetRidersViewModel with Dagger twice. BindsModule binds it as a ViewModel into a map
 * keyed by its fully qualified class name, and KeyModule contributes that same name to a string
 * set. Both literals are the class's full name, so they change together if the class moves.
 */
package com.bratanex.box.features.rider.screens.riders_classification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetRidersViewModel_HiltModules {
  private GetRidersViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.rider.screens.riders_classification.GetRidersViewModel")
    public abstract ViewModel binds(GetRidersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.rider.screens.riders_classification.GetRidersViewModel";
    }
  }
}
