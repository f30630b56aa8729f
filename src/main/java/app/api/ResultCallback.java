/*
 * Receives a result as either a nullable string or nullable JSON.
 */
package app.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ResultCallback {
    void onString(@Nullable String s);

    void onJson(@Nullable JSONObject obj);
}
