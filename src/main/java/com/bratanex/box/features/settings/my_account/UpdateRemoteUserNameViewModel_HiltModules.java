/*
 * Registers UpdateRemoteUserNameViewModel in two Dagger multibindings. BindsModule maps its fully
 * qualified class name to the instance typed as ViewModel, and KeyModule puts the same name into a
 * string set. Both literals are the class's full name, so they change together if the class is
 * renamed.
 */
package com.bratanex.box.features.settings.my_account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateRemoteUserNameViewModel_HiltModules {
  private UpdateRemoteUserNameViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.settings.my_account.UpdateRemoteUserNameViewModel")
    public abstract ViewModel binds(UpdateRemoteUserNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.settings.my_account.UpdateRemoteUserNameViewModel";
    }
  }
}
