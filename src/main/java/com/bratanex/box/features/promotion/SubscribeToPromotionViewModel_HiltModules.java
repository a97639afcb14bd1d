/*
 * Registers SubscribeToPromotionViewModel with Hilt's view model support through two Dagger
 * modules, one binding the instance and one listing its key.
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
public final class SubscribeToPromotionViewModel_HiltModules {
  private SubscribeToPromotionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value here and the value from KeyModule.provide must match exactly, so a
     * change to one needs the same change to the other.
     */
    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.promotion.SubscribeToPromotionViewModel")
    public abstract ViewModel binds(SubscribeToPromotionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.promotion.SubscribeToPromotionViewModel";
    }
  }
}
