package app.data;

import org.json.JSONObject;

/** Hears every event a tracker makes. */
public interface DataListener {
    void onEvent(JSONObject event);
}
