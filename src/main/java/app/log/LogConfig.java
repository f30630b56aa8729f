/*
 * A process-wide switch for debug logging: d writes to the "AppLog" tag only after
 * setEnabled(true), and the volatile flag lets every thread see the change.
 */
package app.log;

import android.util.Log;

/** Whether the tracker writes its debug log. */
public final class LogConfig {
    private static volatile boolean enabled;

    private LogConfig() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void d(String message) {
        if (enabled) {
            Log.d("AppLog", message);
        }
    }
}
