/*
 * Registers SaveLocalUserDataViewModel with Hilt. BindsModule places it in a string-keyed
 * ViewModel map, and KeyModule adds the matching fully qualified class name to a string set. The
 * two literals must stay identical, including the package path.
 */
package com.bratanex.box.features.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SaveLocalUserDataViewModel_HiltModules {
  private SaveLocalUserDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.onboarding.SaveLocalUserDataViewModel")
    public abstract ViewModel binds(SaveLocalUserDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.bratanex.box.features.onboarding.SaveLocalUserDataViewModel";
    }
  }
}
