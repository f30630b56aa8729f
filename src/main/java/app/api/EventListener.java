/*
 * Notified per recorded event with launch source, a background flag as a String, start time,
 * duration and page title, or with V3 event JSON.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener {
    void onEventRecorded(@NonNull String event, @NonNull String launchFrom, String isBackground, long activeStartTime, long activeDuration, String pageTitle);

    /**
     * @param event  事件名
     * @param params 事件参数
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject params);

}
