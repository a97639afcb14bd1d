/*
 * Two Dagger modules tie GetRemoteUserDataViewModel into multibindings. BindsModule adds it to a
 * String-keyed map of ViewModel, and KeyModule adds the key string to a Set<String>. Both literals
 * are the class's full name.
 */
package com.bratanex.box.features.settings.my_account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetRemoteUserDataViewModel_HiltModules {
  private GetRemoteUserDataViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.settings.my_account.GetRemoteUserDataViewModel")
    public abstract ViewModel binds(GetRemoteUserDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Being static, this method can be called by Dagger without an instance of KeyModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.settings.my_account.GetRemoteUserDataViewModel";
    }
  }
}
