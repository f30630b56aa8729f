package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zy.calendar.base.BaseApplication;

/**
 * The app's stored settings: whether the user has agreed to the privacy policy.
 */
public class AppConfig {
    private static final String KEY_PRIVACY = "privacy_accepted";

    private static SharedPreferences prefs() {
        return BaseApplication.context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyAccepted() {
        return prefs().getBoolean(KEY_PRIVACY, false);
    }

    public static void setPrivacyAccepted(boolean accepted) {
        prefs().edit().putBoolean(KEY_PRIVACY, accepted).apply();
    }
}
