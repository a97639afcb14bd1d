// Stand-in for io.fabric.sdk.android.Fabric of the Fabric SDK (not served by any registry reached
// here): Fabric.with keeps the kits started for the application. It reports nothing anywhere.
// Used by the other-version classes only.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits = new ArrayList<>();

    private Fabric() {
    }

    /** Starts the kits once per process; later calls add kits not started yet. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        for (Kit kit : Arrays.asList(kits)) {
            if (!singleton.kits.contains(kit)) {
                singleton.kits.add(kit);
            }
        }
        return singleton;
    }

    public List<Kit> getKits() {
        return Collections.unmodifiableList(kits);
    }
}
