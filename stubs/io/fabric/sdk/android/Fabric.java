// Stands in for the Fabric core: nothing is sent anywhere; it logs the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    /**
     * Returns nothing and starts no kit, whereas Fabric's with returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
        for (Object kit : kits) Log.i("Fabric", "not available, " + kit.getClass().getSimpleName() + " logs locally");
    }
}
