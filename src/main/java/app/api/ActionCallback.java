/*
 * Callback for an action's start, its end with optional JSON, and duration.
 */
package app.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ActionCallback {
    void onStart();

    void onEnd(@Nullable JSONObject params);

    void onDuration(long delayTime);
}
