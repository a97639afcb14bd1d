/*
 * Registers RemoveAccountViewModel with Dagger. BindsModule places it, typed as ViewModel, into a
 * map under its fully qualified class name, and KeyModule adds the same name to a set of strings.
 */
package com.bratanex.box.features.settings.my_account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RemoveAccountViewModel_HiltModules {
  private RemoveAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.settings.my_account.RemoveAccountViewModel")
    public abstract ViewModel binds(RemoveAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.settings.my_account.RemoveAccountViewModel";
    }
  }
}
