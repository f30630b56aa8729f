package stats;

import android.content.Context;



/**
 * The app's statistics events, handed to the tracker.
 */
public class StatisticsHelper {
    public static void onEvent(Context context, String event) {
        
    }

    public static void onPageEvent(Context context, String page) {
        
    }
}
