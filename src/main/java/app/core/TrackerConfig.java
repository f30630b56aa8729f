package app.core;

import org.json.JSONObject;

/** Remote values handed to a tracker by setTrackerConfig. */
public class TrackerConfig {
    public final JSONObject values;

    public TrackerConfig(JSONObject values) {
        this.values = values;
    }
}
