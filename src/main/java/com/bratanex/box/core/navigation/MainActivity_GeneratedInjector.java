/*
 * Declares the single method through which a Hilt component fills MainActivity's injected members.
 */
package com.bratanex.box.core.navigation;

@SuppressWarnings("ALL")
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity notUsed);
}
