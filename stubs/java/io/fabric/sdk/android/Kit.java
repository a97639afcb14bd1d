// Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK (not served by any registry reached
// here): the type of the kits handed to Fabric.with. Used by the other-version classes only.
package io.fabric.sdk.android;

public abstract class Kit {
}
