/*
 * Application base that builds the singleton component on demand and injects the application's
 * fields before the rest of onCreate runs. The component supplier passes this application as the
 * context module's context. componentManager and generatedComponent expose that one component, and
 * hiltInternalInject casts it to the injector interface.
 */
package com.bratanex.box;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link BoxApplication}: holds the application component built by
 * {@link DaggerBoxApplication_HiltComponents_SingletonC} and injects the application in onCreate.
 */
public abstract class Hilt_BoxApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBoxApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BoxApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the fields are already set when a subclass's
    // onCreate continues after its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes injection happen only once, even if hiltInternalInject is called again.
    if (!injected) {
      injected = true;
      ((BoxApplication_GeneratedInjector) generatedComponent()).injectBoxApplication(UnsafeCasts.<BoxApplication>unsafeCast(this));
    }
  }
}
