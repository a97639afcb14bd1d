/*
 * Registers GetPromotionsViewModel with Hilt's view model support: BindsModule contributes the
 * instance into a string-keyed ViewModel map, and KeyModule contributes the matching key into a
 * string set.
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
public final class GetPromotionsViewModel_HiltModules {
  private GetPromotionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.promotion.GetPromotionsViewModel")
    public abstract ViewModel binds(GetPromotionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value must stay identical to the StringKey on binds above, since both identify the
      // same view model.
      return "com.bratanex.box.features.promotion.GetPromotionsViewModel";
    }
  }
}
