/*
 * Registers IsGrandPrixInProgressViewModel through two Dagger modules: BindsModule adds it to a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds the same name to a
 * string set.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IsGrandPrixInProgressViewModel_HiltModules {
  private IsGrandPrixInProgressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned in KeyModule must stay identical, including after the class
     * is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.grandprix.screens.grandprix_calendar.IsGrandPrixInProgressViewModel")
    public abstract ViewModel binds(IsGrandPrixInProgressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.grandprix.screens.grandprix_calendar.IsGrandPrixInProgressViewModel";
    }
  }
}
