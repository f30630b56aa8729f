package app.callback;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/** Answer of a single send: whether it was taken, and the collector's answer (null when unsent). */
public interface JsonCallback {
    void onResult(boolean success, @Nullable JSONObject answer);
}
