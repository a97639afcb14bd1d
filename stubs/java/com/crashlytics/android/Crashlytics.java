// Stand-in for com.crashlytics.android.Crashlytics (crash reporting kit of the Fabric SDK, not
// served by any registry reached here): a plain kit with no reporting. Used by the
// other-version classes only.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
