/*
 * Registers PreviousGPsViewModel with Dagger twice over: BindsModule maps its fully qualified
 * class name to the instance in a ViewModel map, and KeyModule contributes the same name to a
 * string set.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreviousGPsViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder class from being instantiated.
   */
  private PreviousGPsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.grandprix.screens.grandprix_calendar.PreviousGPsViewModel")
    public abstract ViewModel binds(PreviousGPsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.grandprix.screens.grandprix_calendar.PreviousGPsViewModel";
    }
  }
}
