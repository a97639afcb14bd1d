/*
 * Hooks GetOnBoardingStatusViewModel into Hilt's view model lookup. BindsModule binds it into a
 * string-keyed map of ViewModel, and KeyModule adds the identical class-name string to a set. If
 * the two literals differ, the set entry no longer matches a map key.
 */
package com.bratanex.box.features.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetOnBoardingStatusViewModel_HiltModules {
  private GetOnBoardingStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.onboarding.GetOnBoardingStatusViewModel")
    public abstract ViewModel binds(GetOnBoardingStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.bratanex.box.features.onboarding.GetOnBoardingStatusViewModel";
    }
  }
}
