/*
 * Registers SaveOnBoardingStatusViewModel with Hilt. BindsModule binds the view model into a map
 * of ViewModel keyed by its fully qualified class name, and KeyModule contributes that same name
 * to a set of strings. The two literals must match exactly.
 */
package com.bratanex.box.features.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SaveOnBoardingStatusViewModel_HiltModules {
  private SaveOnBoardingStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.onboarding.SaveOnBoardingStatusViewModel")
    public abstract ViewModel binds(SaveOnBoardingStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.bratanex.box.features.onboarding.SaveOnBoardingStatusViewModel";
    }
  }
}
