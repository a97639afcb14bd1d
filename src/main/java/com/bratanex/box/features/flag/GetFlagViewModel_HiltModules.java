/*
 * Registers GetFlagViewModel with Hilt using two Dagger modules. BindsModule puts the view model
 * into a String-keyed ViewModel map, and KeyModule puts the same class-name string into a String
 * set.
 */
package com.bratanex.box.features.flag;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetFlagViewModel_HiltModules {
  // The private constructor makes this outer class a non-instantiable container for the nested
  // modules.
  private GetFlagViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "deprecation",
      "nullness:initialization.field.uninitialized"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The key here must stay identical to the string KeyModule.provide returns, so the map entry
    // and the set entry refer to the same name.
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.flag.GetFlagViewModel")
    public abstract ViewModel binds(GetFlagViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "deprecation",
      "nullness:initialization.field.uninitialized"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.flag.GetFlagViewModel";
    }
  }
}
