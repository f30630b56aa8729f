package app.event;

/** A remote value kept under its key, with the time it was taken. */
public class Cache {
    public final String key;
    public final Object value;
    public final long time;

    public Cache(String key, Object value, long time) {
        this.key = key;
        this.value = value;
        this.time = time;
    }
}
