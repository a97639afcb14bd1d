/*
 * Declares two Dagger modules for GetRidersClassificationViewModel. BindsModule puts the view
 * model into a map of ViewModel bindings keyed by a string, and KeyModule adds a string to a set.
 * Both literals are the class's fully qualified name, so both collections name the view model by
 * the same key.
 */
package com.bratanex.box.features.rider.screens.riders_classification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetRidersClassificationViewModel_HiltModules {
  /**
   * The private constructor means the class is never instantiated from outside; it only groups the
   * nested modules.
   */
  private GetRidersClassificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.rider.screens.riders_classification.GetRidersClassificationViewModel")
    public abstract ViewModel binds(GetRidersClassificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.rider.screens.riders_classification.GetRidersClassificationViewModel";
    }
  }
}
