package app.event;

import org.json.JSONObject;

/** Handles every event a tracker makes, before it is queued. */
public interface EventHandler {
    void handle(JSONObject event);
}
