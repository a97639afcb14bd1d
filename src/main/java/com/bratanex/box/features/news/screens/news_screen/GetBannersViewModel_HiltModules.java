/*
 * Registers GetBannersViewModel with Hilt. BindsModule binds the view model into a string-keyed
 * map of ViewModel, and KeyModule adds the same fully qualified class name to a set of strings.
 * Both literals must stay equal so that the set entry matches the map key.
 */
package com.bratanex.box.features.news.screens.news_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetBannersViewModel_HiltModules {
  /**
   * Private, so this holder class is never instantiated.
   */
  private GetBannersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.news.screens.news_screen.GetBannersViewModel")
    public abstract ViewModel binds(GetBannersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.bratanex.box.features.news.screens.news_screen.GetBannersViewModel";
    }
  }
}
