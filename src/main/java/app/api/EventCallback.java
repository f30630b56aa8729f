/*
 * Receives event outcomes: success flags with JSON or string payloads, raw event strings with
 * label and type, and send results carrying content, URL, parameters and method; onSendResult may
 * throw JSONException.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventCallback {
    void onResult(boolean success, @NonNull JSONObject jsonObject);

    void onEvent(@NonNull String jsonObject,  @NonNull String eventlabel,  @NonNull String eventtype);

    void onSendResult(boolean success, @Nullable String jsonObject, @NonNull String content, @NonNull String url, @NonNull String params, @NonNull String method, @NonNull String extraData) throws JSONException;

    void onEventPair(@NonNull String jsonObject,  @NonNull String eventlabel);

    void onSilentResult(boolean success, @Nullable JSONObject jsonObject);
}
