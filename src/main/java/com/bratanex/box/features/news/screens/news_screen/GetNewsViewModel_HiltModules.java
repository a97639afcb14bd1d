/*
 * Registers GetNewsViewModel with Hilt. BindsModule puts it into a map of ViewModel bindings under
 * its fully qualified class name, and KeyModule contributes that same name to a string set.
 * Renaming or moving the class means both literals must change together.
 */
package com.bratanex.box.features.news.screens.news_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetNewsViewModel_HiltModules {
  private GetNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.news.screens.news_screen.GetNewsViewModel")
    public abstract ViewModel binds(GetNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.bratanex.box.features.news.screens.news_screen.GetNewsViewModel";
    }
  }
}
