/*
 * Registers GetUserDataViewModel with Hilt through two modules. BindsModule maps the view model as
 * a ViewModel under its fully qualified class name, and KeyModule adds that same name to a set of
 * strings, so both literals have to change together.
 */
package com.bratanex.box.features.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetUserDataViewModel_HiltModules {
  private GetUserDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.onboarding.GetUserDataViewModel")
    public abstract ViewModel binds(GetUserDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.bratanex.box.features.onboarding.GetUserDataViewModel";
    }
  }
}
