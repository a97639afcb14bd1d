/*
 * Adds RequestRemoteUserPasswordChangeViewModel to Dagger multibindings. BindsModule puts it into
 * a String-keyed map of ViewModel, and KeyModule contributes the key to a set of strings. Both
 * literals are the class's full name, so they change together if the class moves.
 */
package com.bratanex.box.features.settings.my_account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RequestRemoteUserPasswordChangeViewModel_HiltModules {
  private RequestRemoteUserPasswordChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bratanex.box.features.settings.my_account.RequestRemoteUserPasswordChangeViewModel")
    public abstract ViewModel binds(RequestRemoteUserPasswordChangeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bratanex.box.features.settings.my_account.RequestRemoteUserPasswordChangeViewModel";
    }
  }
}
