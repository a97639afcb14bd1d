/*
 * Registers GetCircuitInfoViewModel with Hilt by way of two Dagger modules. BindsModule
 * contributes the view model to a String-keyed ViewModel map, and KeyModule contributes the
 * matching class-name string to a String set.
 */
package com.bratanex.box.features.circuit.screens.circuit_info;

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
public final class GetCircuitInfoViewModel_HiltModules {
  // The private constructor keeps the outer class from being instantiated, because it only groups
  // the two modules.
  private GetCircuitInfoViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "deprecation",
      "nullness:initialization.field.uninitialized"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The map key repeats the literal returned by KeyModule.provide. Editing one without the other
    // leaves the map entry and the set entry keyed differently.
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.circuit.screens.circuit_info.GetCircuitInfoViewModel")
    public abstract ViewModel binds(GetCircuitInfoViewModel vm);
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
      return "com.bratanex.box.features.circuit.screens.circuit_info.GetCircuitInfoViewModel";
    }
  }
}
