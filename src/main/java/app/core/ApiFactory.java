/*
 * Keeps a process-wide map from app id to tracker instance; setUp registers each instance here,
 * and getInstance answers null for an id never registered.
 */
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.api.AppLogApi;

/** Initialized tracker instances by tid (their app id). */
public final class ApiFactory {
    private static final Map<String, AppLogApi> INSTANCES = new ConcurrentHashMap<>();

    private ApiFactory() {
    }

    public static AppLogApi getInstance(String tid) {
        return INSTANCES.get(tid);
    }

    static void put(String tid, AppLogApi api) {
        INSTANCES.put(tid, api);
    }
}
