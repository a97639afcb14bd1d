/*
 * Registers GetPromotionViewModel with Hilt's view model support through two Dagger modules, one
 * contributing the instance and one contributing its key.
 */
package com.bratanex.box.features.promotion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A module informing Hilt where to find this hilt view model injection component.
 */
public final class GetPromotionViewModel_HiltModules {
  private GetPromotionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must match the value returned by KeyModule.provide; if they diverge, the map
     * entry and the key set no longer refer to the same name.
     */
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.promotion.GetPromotionViewModel")
    public abstract ViewModel binds(GetPromotionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.promotion.GetPromotionViewModel";
    }
  }
}
