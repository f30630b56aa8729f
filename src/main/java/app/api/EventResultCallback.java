/*
 * Reports an event's success, failure or cancellation, each with optional JSON.
 */
package app.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventResultCallback {
    void onSuccess(@Nullable JSONObject jsonObject);

    void onFailure(@Nullable JSONObject jsonObject);

    void onCancel(@Nullable JSONObject jsonObject);
}
