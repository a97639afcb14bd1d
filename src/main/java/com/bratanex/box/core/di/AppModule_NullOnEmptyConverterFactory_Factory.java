/*
 * Supplies AppModule.NullOnEmptyConverterFactory objects, with get() and newInstance() building a
 * new converter factory on each call.
 */
package com.bratanex.box.core.di;

import dagger.internal.Factory;

public final class AppModule_NullOnEmptyConverterFactory_Factory implements Factory<AppModule.NullOnEmptyConverterFactory> {
  @Override
  public AppModule.NullOnEmptyConverterFactory get() {
    return newInstance();
  }

  public static AppModule_NullOnEmptyConverterFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppModule.NullOnEmptyConverterFactory newInstance() {
    return new AppModule.NullOnEmptyConverterFactory();
  }

  /**
   * This holder class is loaded only when create() first reads INSTANCE, so the JVM builds the
   * shared factory lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final AppModule_NullOnEmptyConverterFactory_Factory INSTANCE = new AppModule_NullOnEmptyConverterFactory_Factory();
  }
}
