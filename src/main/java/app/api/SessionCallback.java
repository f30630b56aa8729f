/*
 * Deprecated callback handed one non-null JSON object per onSessionData call.
 */
package app.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface SessionCallback {
    void onSessionData(@NonNull JSONObject eventObject);
}
