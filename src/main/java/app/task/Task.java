package app.task;

import org.json.JSONObject;

/** An event waiting in the send queue. */
public class Task {
    public final JSONObject event;

    public Task(JSONObject event) {
        this.event = event;
    }
}
