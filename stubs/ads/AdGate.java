// Stands in for the ad module's ad gate (not rebuilt): shows no ad and lets the action through at once.
package ads;

import android.app.Activity;

import callbacks.AdCallback;

public class AdGate {
    public static void show(Activity activity, String placement, AdCallback callback) {
        callback.onAdComplete();
    }
}
