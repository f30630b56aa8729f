package stats;

import android.content.Context;

import com.zy.calendar.R;

import app.api.AppConfig;
import app.api.AppLogFacade;

/**
 * The app's statistics events, handed to the tracker.
 */
public class StatisticsHelper {
    /** Starts the tracker, sending to the collector that the settings name; once consent is stored. */
    public static void init(Context context) {
        if (config.AppConfig.isPrivacyAccepted()) {
            AppLogFacade.initSdk(context, new AppConfig(context.getString(R.string.tracker_app_id), "official"));
            AppLogFacade.setBaseUrl(context.getString(R.string.collector_url));
        }
    }

    public static void onEvent(Context context, String event) {
        AppLogFacade.onEventV3(event, null);
    }

    public static void onPageEvent(Context context, String page) {
        AppLogFacade.onEventV3(page, null);
    }
}
