/*
 * Injection hook through which the singleton component fills in BoxApplication's fields.
 */
package com.bratanex.box;

@SuppressWarnings("ALL")
public interface BoxApplication_GeneratedInjector {
  void injectBoxApplication(BoxApplication boxApplication);
}
