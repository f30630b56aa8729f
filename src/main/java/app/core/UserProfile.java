package app.core;

import org.json.JSONObject;

/** Profile properties of the user, sent in the header. */
public class UserProfile {
    public final JSONObject properties;

    public UserProfile(JSONObject properties) {
        this.properties = properties;
    }
}
