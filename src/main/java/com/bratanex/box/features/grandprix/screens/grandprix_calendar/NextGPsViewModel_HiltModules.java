/*
 * Registers NextGPsViewModel in two Dagger modules: a Binds entry in a ViewModel map keyed by the
 * class's fully qualified name, and a Provides entry adding that same name to a string set.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NextGPsViewModel_HiltModules {
  private NextGPsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.grandprix.screens.grandprix_calendar.NextGPsViewModel")
    public abstract ViewModel binds(NextGPsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule character for character.
      return "com.bratanex.box.features.grandprix.screens.grandprix_calendar.NextGPsViewModel";
    }
  }
}
