/*
 * Collects analytics events, queues them in memory and posts them in batches to a collector URL.
 * setUp must run first: it fixes the app id, loads or creates the device id in SharedPreferences,
 * registers the instance with ApiFactory and opens a session. Each track call goes through record,
 * which builds the event in make (session rollover, global params, excluded keys), tells listeners
 * in hear, appends it to the queue and schedules flushSync on a shared daemon thread. flushSync
 * snapshots the queue, posts one body of header plus events, and removes the batch only when the
 * collector accepts it.
 */
package app.core;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.api.AccountInfo;
import app.api.ActionCallback;
import app.api.AppConfig;
import app.api.AppLogApi;
import app.api.AsyncCallback;
import app.api.EventCallback;
import app.api.EventListener;
import app.api.EventResultCallback;
import app.api.HeaderLevelProvider;
import app.api.HeaderProvider;
import app.api.SessionCallback;
import app.api.SessionListener;
import app.callback.JsonCallback;
import app.data.DataListener;
import app.event.Cache;
import app.event.EventHandler;
import app.log.LogConfig;
import app.net.NetClient;
import app.task.Task;

/** The tracker: makes events (make, record), queues them and posts them to the collector (flushSync). */
public class DefaultAppLogApi implements AppLogApi {
    /**
     * Reported as sdk_version in every header and used in the fallback user agent when http.agent
     * is unset.
     */
    private static final String SDK_VERSION = "1.0.0";
    /**
     * One daemon thread shared by all instances runs the posts scheduled by sendPendingEvents and
     * sendOne, one at a time in submission order, and does not keep the JVM alive; flush and
     * flushSync called directly still run on the caller's thread.
     */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AppLog-sender");
        t.setDaemon(true);
        return t;
    });

    /**
     * Events waiting to be posted, in arrival order; every read and write happens under the
     * deque's own monitor, because callers and the sender thread both touch it and ArrayDeque is
     * not thread-safe.
     */
    private final Deque<Task> queue = new ArrayDeque<>();
    /**
     * Serializes whole flushSync runs so two flushes cannot snapshot and post the same batch; it
     * is separate from the queue monitor so record can still enqueue while a post is in flight.
     */
    private final Object sendLock = new Object();
    private final NetClient netClient = new NetClient();
    private final Settings settings = new Settings();
    private final ViewExposureManager exposureManager = new ViewExposureManager();
    /**
     * Track data per view, dialog, activity or other object; weak keys let a tracked object be
     * collected without removeView, and viewPut locks the map so its get-then-put is one step.
     */
    private final Map<Object, JSONObject> viewData = Collections.synchronizedMap(new WeakHashMap<>());
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    /**
     * Each listener is paired with its result callback: keys hear events in hear, values hear
     * blocked events from make and send outcomes from flushSync.
     */
    private final Map<EventListener, EventResultCallback> eventCallbacks = new ConcurrentHashMap<>();
    private final List<EventCallback> callbacks = new CopyOnWriteArrayList<>();
    private final List<SessionListener> sessionListeners = new CopyOnWriteArrayList<>();
    /**
     * Event names make drops, reporting each one to result callbacks as cancelled.
     */
    private final Set<String> blockedEvents = new CopyOnWriteArraySet<>();
    private final Set<String> excludedKeys = new CopyOnWriteArraySet<>();
    /**
     * Matched by subclass through matches, so registering a base class covers all its subclasses.
     */
    private final Set<Class<?>> ignoredClasses = new CopyOnWriteArraySet<>();
    private final Set<Class<?>> filteredClasses = new CopyOnWriteArraySet<>();
    /**
     * String pairs sent under "params" in each header and handed to EventCallback hooks; setParams
     * turns every value into its string form.
     */
    private final Map<String, String> params = new ConcurrentHashMap<>();
    private final Map<String, Object> customParams = new ConcurrentHashMap<>();
    private final JSONObject extras = new JSONObject();

    private Context context;
    private AppConfig config;
    /**
     * Fields that default to "" are kept non-null by orEmpty in their setters; did stays null
     * until setUp loads or creates one, and a null sessionId means no session is open.
     */
    private String appId = "", channel = "", logType = "", did, udid = "", userUniqueId = "", userName, abVersion,
            sessionTag, privacyKey, remoteTag, secretKey = "", cookieKey = "", baseUrl, uriRoot = "collect", remoteUrl,
            sessionId;
    /**
     * Header level used for batch and single posts; only initWithParams with a non-null level
     * replaces it.
     */
    private Level level = Level.L0;
    /**
     * enabled is the switch set by stopSdk and activate; running also needs initialization and
     * gates sending; tracking gates event creation in make and is cleared by pauseTracking.
     */
    private boolean initialized, running, enabled = true, tracking = true, debug, encrypt, autoTrack, hooked, legacy,
            firstLaunch, deepLink, remoteEnabled = true;
    /**
     * actionLeft counts down once per recorded event after registerAction, while actionCount keeps
     * the original target for the "action" event.
     */
    private int autoTrackMode, errorCode, actionCount, actionLeft;
    /**
     * A gap longer than sessionTimeout between events (30 * 60 * 1000 = 1 800 000 ms by default)
     * makes make open a new session.
     */
    private long sessionTimeout = 30 * 60 * 1000L, sessionStart, lastEventTime, actionStart;
    /**
     * When set, replaces the clock for local_time_ms of every event made afterwards; null uses the
     * current time.
     */
    private Long timestamp;
    private JSONObject globalHeader, globalParams;
    private Map<String, String> headerCustom;
    private HeaderProvider headerProvider;
    private HeaderLevelProvider headerLevelProvider;
    private UserProfile userProfile;
    private AccountInfo accountInfo;
    private OneIdInfo oneId;
    private DataListener dataListener;
    private EventHandler eventHandler;
    private SessionCallback sessionCallback;
    private ActionCallback action;
    /**
     * Volatile because post reads it on the sender thread while setters run on other threads; post
     * copies it to a local before the null check.
     */
    private volatile AsyncCallback asyncCallback;

    /**
     * Always creates or loads the device id now (initDid true) and keeps the current level.
     */
    @Override
    public void initWithConfig(Context ctx, AppConfig appConfig) { setUp(ctx, appConfig, true, null); }

    @Override
    public void initWithActivity(Context ctx, AppConfig appConfig, Activity activity) {
        // Initializes first so the deep-link and page events that follow find an app id and a
        // session; the deep link is recorded before the page_view.
        initWithConfig(ctx, appConfig);
        if (activity != null && activity.getIntent() != null) handleDeepLink(activity.getIntent().getData());
        trackActivity(activity, null);
    }

    /** Reads app_id, channel and log_type from params; initDid makes the device id at once. */
    @Override
    public void initWithParams(Context context, Map<String, String> params, boolean initDid, Level level) {
        // Returns with a warning when params is null; a missing app_id is caught later by setUp.
        if (Preconditions.warnIf(params == null, "initWithParams needs params")) return;
        AppConfig c = new AppConfig(params.get("app_id"), params.get("channel"));
        c.setLogType(params.get("log_type"));
        setUp(context, c, initDid, level);
    }

    /**
     * Synchronized so concurrent inits do not interleave; a failed check returns before any field
     * changes, leaving the instance as it was. It may run again, overwriting the config fields and
     * registering under the current app id.
     */
    private synchronized void setUp(Context ctx, AppConfig c, boolean initDid, Level lv) {
        if (Preconditions.warnIf(ctx == null || c == null || Preconditions.isEmpty(c.getAppId()),
                "init needs a context and an app id")) {
            return;
        }
        // The application context, usually the Application, is kept when available so no activity
        // is retained and hook can register lifecycle callbacks.
        context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
        config = c;
        appId = c.getAppId();
        setChannel(c.getChannel());
        logType = orEmpty(c.getLogType());
        if (lv != null) level = lv;
        // no stored device id: first launch
        SharedPreferences sp = context.getSharedPreferences("applog_" + appId, Context.MODE_PRIVATE);
        firstLaunch = !sp.contains("did");
        // The device id is read or created only when initDid asks or one is already stored; the
        // stored value wins over the UUID default, so a new id is written only once. On a first
        // launch with initDid false, did stays null and the next setUp sees a first launch again.
        if (initDid || !firstLaunch) {
            did = sp.getString("did", UUID.randomUUID().toString());
            sp.edit().putString("did", did).apply();
        }
        // ANDROID_ID, or "" when the platform returns null.
        udid = orEmpty(android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID));
        initialized = true;
        // Sending starts only if stopSdk has not disabled the instance.
        running = enabled;
        ApiFactory.put(appId, this);
        // Auto-tracking turned on before init could not hook without a context, so the hook is
        // attempted again here.
        if (autoTrack) hook();
        // Opens a session only on the first setUp; a later setUp keeps the session that is
        // running.
        if (sessionId == null) startSession(context);
    }

    @Override
    public boolean isInitialized() { return initialized; }

    /** Resumes tracking and sending. */
    @Override
    public void start() {
        // tracking resumes even when running stays false; queued events are flushed in the
        // background only if the instance is initialized and enabled.
        tracking = true;
        running = initialized && enabled;
        if (running) sendPendingEvents();
    }

    /** No events are made or sent until activate. */
    @Override
    public void stopSdk() {
        // Queued events stay in the queue; start alone cannot resume because enabled stays false,
        // so only activate brings sending back.
        enabled = false;
        running = false;
    }

    @Override
    public boolean isSdkEnabled() { return enabled; }

    @Override
    public boolean isRunning() { return running; }

    @Override
    public void pauseTracking(Activity activity) {
        // Session listeners hear onSessionStop but the session stays open, so events resumed
        // within the timeout continue it.
        tracking = false;
        if (sessionId != null) {
            for (SessionListener l : sessionListeners) l.onSessionStop(System.currentTimeMillis(), sessionId);
        }
    }

    @Override
    public boolean isTracking() { return tracking; }

    @Override
    public void activate(Context ctx) {
        // Fills the context only when none is set, then start resumes tracking and flushes pending
        // events.
        if (context == null && ctx != null) context = ctx.getApplicationContext();
        enabled = true;
        start();
    }

    @Override
    public void onEventV3(String eventName, JSONObject bundle) { record(eventName, bundle, 0, false); }

    @Override
    public void trackEvent(String event, JSONObject eventData) { record(event, eventData, 0, false); }

    @Override
    public void trackEventJson(String eventName, JSONObject jsonPair) { record(eventName, jsonPair, 0, false); }

    @Override
    public void trackEventWithLevel(String eventName, JSONObject bundle, int level) {
        // The level only goes into the event's "level" field; the header still uses the instance
        // level.
        record(eventName, bundle, level, false);
    }

    /**
     * A null bundle gives an event with empty params; each value is converted through put.
     */
    @Override
    public void trackWithBundle(String event, Bundle bundle) { record(event, toJson(bundle), 0, false); }

    @Override
    public void trackWithLevel(String event, Bundle bundle, int level) { record(event, toJson(bundle), level, false); }

    @Override
    public void trackLocation(float latitude, float longitude, String addr) {
        // Floats are widened to double before wrapping; a null address is left out, and a NaN
        // coordinate is dropped with a warning by put.
        record("location", json("latitude", (double) latitude, "longitude", (double) longitude, "address", addr), 0, false);
    }

    /** A page event with the activity's class, title and track data. */
    @Override
    public void trackActivity(Activity activity, JSONObject jsonObject) {
        // Activities whose class is or extends an ignored class make no event. Properties merge as
        // view data, then caller JSON, then page and title, so page and title override same-named
        // keys.
        if (activity == null || matches(ignoredClasses, activity.getClass())) return;
        JSONObject p = new JSONObject();
        copy(viewData.get(activity), p);
        copy(jsonObject, p);
        put(p, "page", activity.getClass().getName());
        put(p, "title", String.valueOf(activity.getTitle()));
        record("page_view", p, 0, false);
    }

    /** eventInfo is {"event": name, "params": {...}}. */
    @Override
    public void sendCustomEvent(JSONObject eventInfo) {
        // A missing "event" becomes the empty string from optString, which make rejects with a
        // warning.
        if (eventInfo != null) record(eventInfo.optString("event"), eventInfo.optJSONObject("params"), 0, false);
    }

    /** Queues the event ({"event", "params"}) without telling the listeners. */
    @Override
    public void setSilentEvent(JSONObject silentEvent) {
        // Silent events still count toward a registered action and still trigger a send.
        if (silentEvent != null) record(silentEvent.optString("event"), silentEvent.optJSONObject("params"), 0, true);
    }

    /** After count more events the callback ends and an "action" event records count and duration. */
    @Override
    public void registerAction(int count, ActionCallback callback) {
        // Replaces any action in progress without ending it. Example: count 3 ends the action on
        // the third following recorded event, since record decrements actionLeft before testing
        // it; a count of 0 or less ends it on the next event.
        action = callback;
        actionCount = actionLeft = count;
        actionStart = System.currentTimeMillis();
        if (callback != null) callback.onStart();
    }

    /** Null when tracking is off or the event is blocked. */
    private JSONObject make(String name, JSONObject data, int lv) {
        // Order matters: the blocked check comes before the session rollover, so a blocked or
        // dropped event neither opens a session nor refreshes lastEventTime.
        if (Preconditions.warnIf(Preconditions.isEmpty(name), "an event needs a name") || !enabled || !tracking) {
            return null;
        }
        if (blockedEvents.contains(name)) {
            // Result callbacks see the cancelled event with the caller's raw params, before global
            // params or exclusions are applied.
            for (EventResultCallback c : eventCallbacks.values()) c.onCancel(json("event", name, "params", data));
            return null;
        }
        long now = System.currentTimeMillis();
        // Example: with the default 1 800 000 ms timeout, an event 1 800 001 ms after the previous
        // one ends the old session and starts a new one; a null sessionId, as after clearSession,
        // also opens one.
        if (sessionId == null || now - lastEventTime > sessionTimeout) startSession(context);
        lastEventTime = now;
        JSONObject p = new JSONObject();
        // Global params go in first so the event's own data overrides same-named keys; excluded
        // keys are then removed from both sources.
        copy(globalParams, p);
        copy(data, p);
        for (String k : excludedKeys) p.remove(k);
        // This envelope is what flushSync and sendOne later post inside the events array.
        return json("event", name, "params", p, "session_id", sessionId, "user_unique_id", userUniqueId,
                "local_time_ms", timestamp != null ? timestamp : now, "level", lv);
    }

    /** The one event path: make, hear, queue, send. */
    private void record(String name, JSONObject data, int lv, boolean silent) {
        // A rejected event reaches no listener, no queue and no action countdown.
        JSONObject e = make(name, data, lv);
        if (e == null) return;
        // Listeners hear the event on the caller's thread before it is queued.
        if (!silent) hear(e);
        synchronized (queue) {
            queue.add(new Task(e));
        }
        LogConfig.d("event " + e);
        // action is cleared before its callbacks and before the nested record of the "action"
        // event, so that nested call cannot decrement or end it again.
        if (action != null && --actionLeft <= 0) {
            ActionCallback a = action;
            action = null;
            long duration = System.currentTimeMillis() - actionStart;
            a.onDuration(duration);
            a.onEnd(e.optJSONObject("params"));
            record("action", json("count", actionCount, "duration", duration), 0, false);
        }
        // Each recorded event schedules a background flush; a flush that finds the queue already
        // emptied returns at once.
        if (running) sendPendingEvents();
    }

    private void hear(JSONObject e) {
        String name = e.optString("event");
        JSONObject p = e.optJSONObject("params");
        // Delivery order is EventHandler, DataListener, plain listeners, listeners with result
        // callbacks, then EventCallbacks with the event text and log type; all run on the calling
        // thread, and an exception from one stops those after it.
        if (eventHandler != null) eventHandler.handle(e);
        if (dataListener != null) dataListener.onEvent(e);
        for (EventListener l : eventListeners) l.onEventV3(name, p);
        for (EventListener l : eventCallbacks.keySet()) l.onEventV3(name, p);
        for (EventCallback c : callbacks) c.onEvent(e.toString(), name, logType);
    }

    /**
     * Runs on the caller's thread and blocks until the post finishes, unlike sendPendingEvents.
     */
    @Override
    public void flush() { flushSync(); }

    /** What the collector took leaves the queue; a failed send stays. */
    @Override
    public void flushSync() {
        // Holding sendLock for the whole run makes a second flush wait and then see only events
        // this one did not remove.
        synchronized (sendLock) {
            List<Task> batch;
            synchronized (queue) {
                // A copy is posted so record can keep adding during the network call; events added
                // meanwhile are not in the batch and stay queued.
                batch = new ArrayList<>(queue);
            }
            String url = collectorUrl();
            // Returns without any callback when there is nothing to send, the instance is not
            // running, or no URL is set.
            if (batch.isEmpty() || !running || url == null) return;
            JSONArray events = new JSONArray();
            for (Task t : batch) events.put(t.event);
            // The header is built at send time, so header changes made after an event was queued
            // still reach it.
            JSONObject body = json("header", header(level), "events", events);
            JSONObject answer = post(url, body);
            if (answer != null) {
                synchronized (queue) {
                    // Only the posted entries leave; events queued during the post remain, and a
                    // failed post leaves the whole batch for the next flush.
                    queue.removeAll(batch);
                }
            }
            // EventCallbacks get success, the answer text or null, the request body, URL, params,
            // method and extras; a JSONException from one is logged and the loop goes on.
            for (EventCallback c : callbacks) {
                try {
                    c.onSendResult(answer != null, answer == null ? null : answer.toString(), body.toString(), url,
                            new JSONObject(params).toString(), "POST", getExtraInfo().toString());
                } catch (JSONException e) {
                    Preconditions.warnIf(true, "EventCallback failed: " + e);
                }
            }
            // Result callbacks get the answer on success, or the unsealed body on failure.
            for (EventResultCallback c : eventCallbacks.values()) {
                if (answer != null) {
                    c.onSuccess(answer);
                } else {
                    c.onFailure(body);
                }
            }
        }
    }

    @Override
    public void sendPendingEvents() { SENDER.execute(this::flushSync); }

    @Override
    public void sendEventWithCallback(JSONObject jsonObject, JsonCallback jsonCallback) {
        sendOne(jsonObject, jsonCallback, false);
    }

    @Override
    public void sendSilent(JSONObject event, JsonCallback callback) { sendOne(event, callback, true); }

    /** Posts one event ({"event", "params", "level"}) past the queue. */
    private void sendOne(JSONObject event, JsonCallback cb, boolean silent) {
        // The event passes through make, so it is null when paused, disabled, blocked or nameless,
        // yet callbacks still run with a failure. It never enters the queue, so a failed post is
        // not retried, and it does not count toward an action.
        JSONObject e = event == null ? null : make(event.optString("event"), event.optJSONObject("params"),
                event.optInt("level"));
        if (e != null && !silent) hear(e);
        SENDER.execute(() -> {
            String url = collectorUrl();
            // Posted as a one-event batch with the current header; answer stays null when there is
            // no event, the instance is not running, or no URL is set.
            JSONObject answer = e == null || !running || url == null ? null
                    : post(url, json("header", header(level), "events", new JSONArray().put(e)));
            for (EventCallback c : callbacks) {
                // Silent sends report through onSilentResult with the raw answer; others through
                // onResult, which gets an empty JSONObject instead of null on failure.
                if (silent) {
                    c.onSilentResult(answer != null, answer);
                } else {
                    c.onResult(answer != null, answer == null ? new JSONObject() : answer);
                }
            }
            // The caller's callback runs last, on the sender thread.
            if (cb != null) cb.onResult(answer != null, answer);
        });
    }

    /** The collector's answer, or null (reported) when it was not taken. */
    private JSONObject post(String url, JSONObject body) {
        JSONObject answer = null;
        String error;
        try {
            // The body is sealed only when encryption is on and a secret key is set; otherwise it
            // is posted as plain JSON.
            answer = netClient.post(url, encrypt && !secretKey.isEmpty() ? sealed(body) : body, getUserAgent());
            errorCode = answer.optInt("e");
            error = errorCode == 0 ? null : answer.toString();
        } catch (IOException | JSONException | GeneralSecurityException | IllegalArgumentException e) {
            errorCode = -1;
            error = e.toString();
        }
        // Failures are warned about; only accepted sends reach the debug log.
        if (!Preconditions.warnIf(error != null, "send to " + url + " failed: " + error)) {
            LogConfig.d("sent to " + url + ": " + answer);
        }
        // The async callback hears every post, accepted or not, on the thread that ran post, with
        // a null error meaning success.
        AsyncCallback ac = asyncCallback;
        if (ac != null) ac.onAsyncResult(new AsyncCallback.Result(error));
        // A reply with a non-zero "e" yields null, so callers treat it like a network failure and
        // keep the batch.
        return error == null ? answer : null;
    }

    /** The body AES-GCM encrypted with a key made from the secret key. */
    private JSONObject sealed(JSONObject body) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        byte[] key = MessageDigest.getInstance("SHA-256").digest(secretKey.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new GCMParameterSpec(128, iv));
        return json("iv", Base64.encodeToString(iv, Base64.NO_WRAP), "encrypted",
                Base64.encodeToString(c.doFinal(body.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
    }

    private String collectorUrl() {
        // remoteUrl wins when set; otherwise baseUrl is joined to uriRoot, adding a slash only
        // when neither side has one, and null comes back when neither URL is set. Example: base
        // "x/api" with "collect" gives "x/api/collect".
        if (remoteUrl != null || baseUrl == null) return remoteUrl;
        return baseUrl.endsWith("/") || uriRoot.startsWith("/") ? baseUrl + uriRoot : baseUrl + "/" + uriRoot;
    }

    @Override
    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }

    /**
     * Null becomes "", so the URL is then baseUrl followed by a slash.
     */
    @Override
    public void setUriRoot(String uriRoot) { this.uriRoot = orEmpty(uriRoot); }

    @Override
    public void setRemoteUrl(String url) { remoteUrl = url; }

    /**
     * 0 after an accepted send, the reply's "e" value after a rejected one, and -1 after an
     * exception.
     */
    @Override
    public int getErrorCode() { return errorCode; }

    @Override
    public NetClient getNetClient() { return netClient; }

    @Override
    public void setProxy(String host) { netClient.setProxy(host); }

    @Override
    public void setEncryptEnabled(boolean encryptEnabled) { encrypt = encryptEnabled; }

    /**
     * Null becomes "", which turns sealing off even while encryption is enabled.
     */
    @Override
    public void setSecretKey(String secretKey) { this.secretKey = orEmpty(secretKey); }

    @Override
    public String getAppSecret() { return secretKey; }

    @Override
    public void setCookieKey(String cookieKey) { this.cookieKey = orEmpty(cookieKey); }

    @Override
    public String getCookie() { return netClient.getCookie(cookieKey); }

    @Override
    public String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "AppLog/" + SDK_VERSION : agent;
    }

    /**
     * Null before setUp; otherwise a fresh header at the instance level.
     */
    @Override
    public JSONObject getHeader() { return initialized ? header(level) : null; }

    /** Own fields, then custom header, HeaderProvider, HeaderLevelProvider, global header: later wins. */
    private JSONObject header(Level lv) {
        // json omits null entries, so a missing user name, profile, account, one id or tag is
        // absent rather than null; "custom" and "params" are converted from the maps as they are
        // at build time.
        JSONObject h = json("app_id", appId, "app_name", getAppName(), "channel", channel, "log_type", logType,
                "sdk_version", SDK_VERSION, "os_version", Build.VERSION.RELEASE, "device_model", Build.MODEL,
                "did", did, "udid", udid, "user_unique_id", userUniqueId, "user_name", userName,
                "user_profile", userProfile == null ? null : userProfile.properties,
                "account", accountInfo == null ? null : json("name", accountInfo.name, "type", accountInfo.type),
                "one_id", oneId == null ? null : oneId.oneId, "ab_version", abVersion, "session_tag", sessionTag,
                "privacy_key", privacyKey, "remote_tag", remoteTag, "auto_track_mode", autoTrackMode,
                "legacy_mode", legacy, "custom", customParams, "params", params, "extra", getExtraInfo());
        // Example: a custom header "channel" replaces the instance channel, and a global header
        // "channel" then replaces both.
        putAll(h, headerCustom);
        if (headerProvider != null) putAll(h, headerProvider.getHeaders());
        // The level passed in reaches HeaderLevelProvider; sends use the instance level, while
        // getDeviceInfo may pass a different one.
        if (headerLevelProvider != null) putAll(h, headerLevelProvider.getHeadersForLevel(lv));
        copy(globalHeader, h);
        return h;
    }

    @Override
    public void setHeaderCustom(Map<String, String> customHeader) { headerCustom = customHeader; }

    @Override
    public void setHeaderProvider(HeaderProvider customHeader) { headerProvider = customHeader; }

    @Override
    public HeaderProvider getHeaderProvider() { return headerProvider; }

    @Override
    public void setHeaderLevelProvider(HeaderLevelProvider headerLevelProvider) {
        this.headerLevelProvider = headerLevelProvider;
    }

    @Override
    public void setGlobalHeader(JSONObject jsonHeader) { globalHeader = jsonHeader; }

    @Override
    public void setGlobalParams(JSONObject jsonParams) { globalParams = jsonParams; }

    @Override
    public void setCustomParams(HashMap<String, Object> customHeader) {
        // Replaces all custom params; through setCustom, null keys are skipped and null values
        // leave their key out.
        customParams.clear();
        if (customHeader != null) {
            for (Map.Entry<String, Object> e : customHeader.entrySet()) setCustom(e.getKey(), e.getValue());
        }
    }

    @Override
    public void setCustomProperty(String key, String value) { setCustom(key, value); }

    private void setCustom(String key, Object value) {
        if (key != null && value != null) {
            customParams.put(key, value);
        } else if (key != null) {
            customParams.remove(key);
        }
    }

    @Override
    public void putPair(String key, String value) {
        // A null key or value is ignored rather than removing anything; each stored pair notifies
        // EventCallbacks with all params as JSON text and the changed key.
        if (key == null || value == null) return;
        params.put(key, value);
        for (EventCallback c : callbacks) c.onEventPair(new JSONObject(params).toString(), key);
    }

    @Override
    public void setParams(JSONObject params) {
        // Replaces all pairs without notifying callbacks; values become strings, so 3 becomes "3"
        // and JSON null becomes "null".
        this.params.clear();
        if (params != null) {
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                String k = it.next();
                this.params.put(k, String.valueOf(params.opt(k)));
            }
        }
    }

    /**
     * A copy, so callers cannot change the stored pairs.
     */
    @Override
    public Map<String, String> getAllParams() { return new HashMap<>(params); }

    /**
     * A null value removes the key, since put hands null to JSONObject.put.
     */
    @Override
    public void setExtra(String key, Object value) { put(extras, key, value); }

    /**
     * Merges into the existing extras; keys absent from extraData keep their values.
     */
    @Override
    public void setExtraData(JSONObject extraData) { copy(extraData, extras); }

    @Override
    public JSONObject getExtraInfo() {
        // Shallow copy: nested JSON objects are shared with the stored extras.
        JSONObject copy = new JSONObject();
        copy(extras, copy);
        return copy;
    }

    @Override
    public void setAbTestVersions(String version) { abVersion = version; }

    @Override
    public void setPrivacyKey(String privacyKey) { this.privacyKey = privacyKey; }

    @Override
    public void setTimestamp(Long timestamp) { this.timestamp = timestamp; }

    @Override
    public void setBlockedEvents(String[] events) {
        // Replaces the whole set; null leaves nothing blocked.
        blockedEvents.clear();
        if (events != null) blockedEvents.addAll(Arrays.asList(events));
    }

    /** Param keys no event carries; shouldReplace drops the earlier ones. */
    @Override
    public void setExcludedKeys(List<String> keys, boolean shouldReplace) {
        if (shouldReplace) excludedKeys.clear();
        if (keys != null) excludedKeys.addAll(keys);
    }

    @Override
    public void setEventHandler(EventHandler eventHandler) { this.eventHandler = eventHandler; }

    @Override
    public EventHandler getEventHandler() { return eventHandler; }

    @Override
    public void setDataListener(DataListener dataListener) { this.dataListener = dataListener; }

    @Override
    public DataListener getDataListener() { return dataListener; }

    @Override
    public void addEventListener(EventListener listener) { if (listener != null) eventListeners.add(listener); }

    @Override
    public void removeEventListener(EventListener listener) { eventListeners.remove(listener); }

    /** The result callback hears sends and blocked events. */
    @Override
    public void addEventCallback(EventListener eventListener, EventResultCallback resultCallback) {
        // Keyed by listener, so adding the same listener again replaces its result callback.
        if (eventListener != null && resultCallback != null) eventCallbacks.put(eventListener, resultCallback);
    }

    @Override
    public void removeEventCallback(EventListener listener, EventResultCallback callback) {
        // Removes the pair only while the listener is still paired with this callback.
        if (listener != null) eventCallbacks.remove(listener, callback);
    }

    @Override
    public void addCallback(EventCallback eventCallback) { if (eventCallback != null) callbacks.add(eventCallback); }

    @Override
    public void removeCallback(EventCallback callback) { callbacks.remove(callback); }

    /** Send outcomes: null when sent, else the error. */
    @Override
    public void setAsyncCallback(AsyncCallback callback) { asyncCallback = callback; }

    /**
     * Shares the field with setAsyncCallback; the last call of either wins.
     */
    @Override
    public void setCallbackListener(AsyncCallback callback) { asyncCallback = callback; }

    /**
     * Null becomes ""; events already queued keep their old user_unique_id, while the header sent
     * with them carries the new one.
     */
    @Override
    public void setUserId(String userId) { userUniqueId = orEmpty(userId); }

    @Override
    public String getUserUniqueId() { return userUniqueId; }

    @Override
    public void setUserName(String userName) { this.userName = userName; }

    @Override
    public void setUserProfile(UserProfile profile) { userProfile = profile; }

    @Override
    public UserProfile getUserProfile() { return userProfile; }

    @Override
    public void setAccount(Account account) {
        // Copies name and type into an AccountInfo; null clears the account.
        accountInfo = account == null ? null : new AccountInfo(account.name, account.type);
    }

    @Override
    public void setAccountInfo(AccountInfo accountInfo) { this.accountInfo = accountInfo; }

    @Override
    public AccountInfo getAccountInfo() { return accountInfo; }

    @Override
    public void bindIdentity(Map<String, String> identity, IDBindCallback callback) {
        // A null or empty identity fails with code -1 and leaves any earlier one id in place.
        if (identity == null || identity.isEmpty()) {
            if (callback != null) callback.onFail(-1, "no identity to bind");
            return;
        }
        // The one id is a name-based UUID of app id, device id and the identity sorted by key, so
        // {b=2, a=1} and {a=1, b=2} give the same id; it is computed locally without any request.
        Map<String, String> ids = new TreeMap<>(identity);
        oneId = new OneIdInfo(UUID.nameUUIDFromBytes((appId + did + ids).getBytes(StandardCharsets.UTF_8)).toString(), ids);
        if (callback != null) callback.onSuccess(oneId.oneId);
    }

    @Override
    public OneIdInfo getOneId() { return oneId; }

    /**
     * "" when no device id exists yet, while getDeviceId returns null in that case.
     */
    @Override
    public String getDid() { return orEmpty(did); }

    @Override
    public String getDeviceId() { return did; }

    @Override
    public String getUdid() { return udid; }

    /** The device id, or the header, of this instance or the one for tid. */
    @Override
    public String getDeviceInfo(Context ctx, String tid, boolean didOnly, Level level) {
        // An empty tid or this app id answers from this instance; another tid is delegated with
        // tid null so that instance answers for itself, and an unknown tid gives null.
        AppLogApi api = Preconditions.isEmpty(tid) || tid.equals(appId) ? this : ApiFactory.getInstance(tid);
        if (api != this) return api == null ? null : api.getDeviceInfo(ctx, null, didOnly, level);
        // A null level falls back to the instance level.
        return didOnly ? getDid() : header(level == null ? this.level : level).toString();
    }

    @Override
    public boolean isFirstLaunch() { return firstLaunch; }

    @Override
    public void setChannel(String channel) { this.channel = orEmpty(channel); }

    @Override
    public String getChannel() { return channel; }

    @Override
    public String getAppId() { return appId; }

    @Override
    public String getAid() { return appId; }

    @Override
    public String getAppName() {
        // The label from the package manager, or "" before a context is known.
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @Override
    public String getSdkVersion() { return SDK_VERSION; }

    @Override
    public Context getContext() { return context; }

    @Override
    public AppConfig getConfig() { return config; }

    @Override
    public void startSession(Context ctx) {
        // Ends any open session first through clearSession, then opens a new one; start and end
        // both reach session listeners and the SessionCallback, and resetting lastEventTime keeps
        // make from rolling over again at once.
        if (context == null && ctx != null) context = ctx.getApplicationContext();
        clearSession();
        sessionId = UUID.randomUUID().toString();
        sessionStart = lastEventTime = System.currentTimeMillis();
        // json leaves session_tag out when no tag is set.
        JSONObject data = json("session_id", sessionId, "start_time", sessionStart, "session_tag", sessionTag);
        for (SessionListener l : sessionListeners) l.onSessionStart(sessionStart, sessionId, data);
        if (sessionCallback != null) sessionCallback.onSessionData(data);
    }

    @Override
    public void clearSession() {
        // Does nothing without an open session; afterwards the next event in make opens a new one.
        // Example: a session opened at 1 000 and cleared at 61 000 reports duration 60 000 ms.
        if (sessionId == null) return;
        long now = System.currentTimeMillis();
        JSONObject data = json("session_id", sessionId, "end_time", now, "duration", now - sessionStart);
        for (SessionListener l : sessionListeners) l.onSessionEnd(now, sessionId, data);
        if (sessionCallback != null) sessionCallback.onSessionData(data);
        sessionId = null;
    }

    @Override
    public String getSessionId() { return sessionId; }

    @Override
    public String getSessionKey() { return orEmpty(sessionId); }

    /**
     * Takes effect on the next event; with 0, any event at least 1 ms after the last opens a new
     * session.
     */
    @Override
    public void setSessionTimeout(long sessionTimeout) { this.sessionTimeout = sessionTimeout; }

    @Override
    public void setSessionTag(String tag) { sessionTag = tag; }

    @Override
    public void setSessionListener(SessionListener sessionListener) {
        // Replaces all listeners with this one; null leaves none.
        sessionListeners.clear();
        addSessionListener(sessionListener);
    }

    @Override
    public void addSessionListener(SessionListener sessionListener) {
        if (sessionListener != null) sessionListeners.add(sessionListener);
    }

    @Override
    public void setCallback(SessionCallback sessionCallback) { this.sessionCallback = sessionCallback; }

    @Override
    public SessionCallback getSessionManager() { return sessionCallback; }

    /**
     * Creates the per-object JSON on first use; holding the synchronized map's own lock makes
     * lookup and insert one step, since the wrapper locks single calls only.
     */
    private void viewPut(Object view, String key, Object value) {
        if (view == null) return;
        synchronized (viewData) {
            JSONObject d = viewData.get(view);
            if (d == null) viewData.put(view, d = new JSONObject());
            put(d, key, value);
        }
    }

    @Override
    public void setViewTag(View trackedView, String tag) { viewPut(trackedView, "tag", tag); }

    /**
     * Shares the "tag" key with setViewTag and setDialogTag, so the last call wins.
     */
    @Override
    public void setTag(Object trackedView, String tag) { viewPut(trackedView, "tag", tag); }

    @Override
    public void setDialogTag(Dialog dialog, String tag) { viewPut(dialog, "tag", tag); }

    @Override
    public void setViewName(View trackedView, String screenName) { viewPut(trackedView, "name", screenName); }

    @Override
    public void setViewLabel(View trackedView, String label) { viewPut(trackedView, "label", label); }

    @Override
    public void setViewExtras(View trackedView, JSONObject extraData) { viewPut(trackedView, "extras", extraData); }

    @Override
    public void setViewProperties(View trackedView, JSONObject properties) {
        viewPut(trackedView, "properties", properties);
    }

    @Override
    public void setObjectData(Object trackedView, JSONObject screenData) { viewPut(trackedView, "data", screenData); }

    /**
     * Stored under "flag"; trackActivity copies it into that activity's page events.
     */
    @Override
    public void setActivityFlag(Activity activity, int resourceId) { viewPut(activity, "flag", resourceId); }

    @Override
    public void setDataObject(Object object) { viewPut(object, "tracked", true); }

    /**
     * Marks the view so isViewExposed answers false for it.
     */
    @Override
    public void ignoreView(View trackedView) { viewPut(trackedView, "ignored", true); }

    @Override
    public void removeView(View trackedView) { viewData.remove(trackedView); }

    /**
     * Returns the stored object itself, not a copy; null when nothing was set.
     */
    @Override
    public JSONObject getViewTrackData(View trackedView) { return viewData.get(trackedView); }

    @Override
    public boolean isViewExposed(View view) {
        JSONObject d = viewData.get(view);
        // False for null or ignored views; otherwise ViewExposureManager decides.
        return view != null && (d == null || !d.optBoolean("ignored")) && exposureManager.isExposed(view);
    }

    @Override
    public ViewExposureManager getExposureManager() { return exposureManager; }

    /** Activities of these classes make no page events. */
    @Override
    public void addIgnoredClasses(Class<?>... clz) { if (clz != null) ignoredClasses.addAll(Arrays.asList(clz)); }

    /**
     * Only read back through isClassFiltered; unlike ignored classes they do not stop page events.
     */
    @Override
    public void addFilteredClasses(Class<?>... clz) { if (clz != null) filteredClasses.addAll(Arrays.asList(clz)); }

    @Override
    public boolean isClassFiltered(Class<?> clz) { return matches(filteredClasses, clz); }

    private static boolean matches(Set<Class<?>> classes, Class<?> clz) {
        // Subclass match: registering Activity.class matches every activity; null entries and a
        // null class never match.
        for (Class<?> c : classes) if (c != null && clz != null && c.isAssignableFrom(clz)) return true;
        return false;
    }

    /** Page events for resumed activities. */
    @Override
    public void setAutoTrackEnabled(boolean enabled) {
        // Turning it off stops page events but leaves the lifecycle callbacks registered, since
        // the resumed callback checks autoTrack each time.
        autoTrack = enabled;
        if (enabled) hook();
    }

    @Override
    public boolean isAutoTrackEnabled() { return autoTrack; }

    @Override
    public void setAutoTrackMode(int autoTrackMode) { this.autoTrackMode = autoTrackMode; }

    private void hook() {
        // Registers at most once per instance and only when the context is an Application;
        // otherwise hooked stays false so a later call can retry.
        if (hooked || !(context instanceof Application)) return;
        hooked = true;
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                // Every resume, including a return from another screen, records a page_view.
                if (autoTrack) trackActivity(a, null);
            }

            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    /** Off, getValue answers the default. */
    @Override
    public void setRemoteEnabled(boolean isOpen, String tag) {
        // The tag is sent in the header as remote_tag.
        remoteEnabled = isOpen;
        remoteTag = tag;
    }

    @Override
    public void setTrackerConfig(TrackerConfig trackConfig) {
        // Merges into the existing settings; keys absent from the config keep their values.
        if (trackConfig != null) copy(trackConfig.values, settings.values);
    }

    @Override
    public Settings getSettings() { return settings; }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getValue(String key, T defValue) {
        // The cast is unchecked, so a stored value of another type passes here and fails at the
        // caller's assignment; getTypedValue checks the type instead.
        Object v = remoteEnabled && key != null ? settings.values.opt(key) : null;
        return v == null ? defValue : (T) v;
    }

    @Override
    public <T> T getTypedValue(String key, T def, Class<T> c) {
        Object v = getValue(key, null);
        // Example: a stored Integer asked for as String returns def, and so does any key while
        // remote values are off.
        return c != null && c.isInstance(v) ? c.cast(v) : def;
    }

    /** The value of key as it is now. */
    @Override
    public Cache getCache(String key) { return new Cache(key, getValue(key, null), System.currentTimeMillis()); }

    /** Drops the remote values. */
    @Override
    public void clearCache() {
        // Names are collected first so keys are not removed while iterating; null names means
        // nothing is stored.
        JSONArray names = settings.values.names();
        for (int i = 0; names != null && i < names.length(); i++) settings.values.remove(names.optString(i));
    }

    @Override
    public void handleDeepLink(Uri uri) {
        // Opaque URIs such as mailto: are skipped because getQueryParameterNames throws for them;
        // for a repeated key getQueryParameter keeps the first value.
        if (uri == null || uri.isOpaque()) return;
        JSONObject p = json("uri", uri.toString());
        for (String k : uri.getQueryParameterNames()) put(p, k, uri.getQueryParameter(k));
        // deepLink is set even when record then drops the event because tracking is paused.
        deepLink = true;
        record("deep_link", p, 0, false);
    }

    @Override
    public boolean isLaunchedFromDeepLink() { return deepLink; }

    @Override
    public String getLaunchMode() { return deepLink ? "deep_link" : "normal"; }

    /**
     * Turns logging on without setting debug, so isDebugMode can stay false while isTraceEnabled
     * is true.
     */
    @Override
    public void enableLogging(Context context) { LogConfig.setEnabled(true); }

    @Override
    public void setDebug(boolean debug) {
        this.debug = debug;
        // Passing false also switches logging off, even if enableLogging turned it on.
        LogConfig.setEnabled(debug);
    }

    @Override
    public boolean isDebugMode() { return debug; }

    @Override
    public boolean isTraceEnabled() { return LogConfig.isEnabled(); }

    /**
     * Only reported in the header as legacy_mode.
     */
    @Override
    public void setLegacyMode(boolean legacyMode) { legacy = legacyMode; }

    private static String orEmpty(String s) { return s == null ? "" : s; }

    /** Key, value pairs; null values are left out. */
    private static JSONObject json(Object... kv) {
        JSONObject o = new JSONObject();
        // Keys must be Strings at even positions, and a trailing odd element is ignored. Example:
        // json("a", 1, "b", null, "c") gives {"a":1}.
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            // wrap converts maps, collections, arrays and boxed values; a value it cannot wrap
            // comes back null and removes the key. A JSONException, such as for a NaN double, is
            // logged and the key skipped.
            o.put(key, value == null ? null : JSONObject.wrap(value));
        } catch (JSONException e) {
            Preconditions.warnIf(true, "skipped " + key + ": " + e.getMessage());
        }
    }

    /**
     * Shallow copy; same-named keys in the target are overwritten.
     */
    private static void copy(JSONObject from, JSONObject to) {
        if (from != null) {
            for (Iterator<String> it = from.keys(); it.hasNext(); ) {
                String k = it.next();
                put(to, k, from.opt(k));
            }
        }
    }

    private static void putAll(JSONObject to, Map<String, ?> from) {
        // Null map values remove their keys in the target.
        if (from != null) for (Map.Entry<String, ?> e : from.entrySet()) put(to, e.getKey(), e.getValue());
    }

    private static JSONObject toJson(Bundle bundle) {
        JSONObject o = new JSONObject();
        // Each Bundle value goes through put, so a nested Bundle, which wrap cannot convert, is
        // left out.
        if (bundle != null) for (String k : bundle.keySet()) put(o, k, bundle.get(k));
        return o;
    }
}
