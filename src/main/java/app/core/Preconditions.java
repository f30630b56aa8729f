package app.core;

import android.util.Log;

public final class Preconditions {
    private Preconditions() {
    }

    /** Logs the message as a warning when the condition holds; returns the condition. */
    public static boolean warnIf(boolean condition, String message) {
        if (condition) {
            Log.w("AppLog", message);
        }
        return condition;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
