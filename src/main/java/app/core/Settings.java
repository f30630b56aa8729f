package app.core;

import org.json.JSONObject;

/** Remote values by key, read by getValue and getTypedValue. */
public class Settings {
    public final JSONObject values = new JSONObject();
}
