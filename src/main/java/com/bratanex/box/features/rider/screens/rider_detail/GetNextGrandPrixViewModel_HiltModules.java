/*
 * Ties GetNextGrandPrixViewModel into Hilt's ViewModel lookup: BindsModule maps the class's fully
 * qualified name to the instance as a ViewModel, while KeyModule contributes the same name to a
 * set of strings. Both modules keep private constructors, and the outer class only groups them.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetNextGrandPrixViewModel_HiltModules {
  private GetNextGrandPrixViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixViewModel")
    public abstract ViewModel binds(GetNextGrandPrixViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey above; keep the two in step.
      return "com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixViewModel";
    }
  }
}
