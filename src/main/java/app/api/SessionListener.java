package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Only start and end carry a JSON payload, and it may be null. Session ids are declared non-null.
 */
public interface SessionListener {

    /**
     * @param startTime session开始时间
     * @param sessionID session_id
     */
    void onSessionStart(long startTime, @NonNull String sessionID, @Nullable JSONObject jsonObject);

    /**
     * @param endTime   session结束时间
     * @param sessionID session_id
     */
    void onSessionStop(long endTime, @NonNull String sessionID);

    /**
     * @param endTime   session结束时间
     * @param sessionId session_id
     */
    void onSessionEnd(long endTime, @NonNull String sessionId, @Nullable JSONObject jsonObject);
}
