/*
 * Robolectric tests of AppLogFacade and AppLogApi that send to the collector URL, which points at
 * the server started by StandInServer. Each test builds an api with its own app id, records
 * events, flushes, then looks through the collected batches by header app_id and event name. heard
 * gathers the names the shared listener sees, so tests can check what was recorded apart from what
 * was sent. Many asserts join several values into one string so that a single comparison checks
 * them together.
 */
package app.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.bytedance.applog.Level;
import com.zy.calendar.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callback.JsonCallback;
import app.core.TrackerConfig;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    private Context ctx;
    private String url;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server is started before each test; every api() instance sends to the collector URL
        // read from resources.
        StandInServer.start(StandInServer.PORT);
        ctx = RuntimeEnvironment.getApplication();
        url = ctx.getString(R.string.collector_url);
    }

    /**
     * Each test passes a different app id, so sent() can pick that test's batches out by header
     * app_id.
     */
    private AppLogApi api(String tid) {
        AppLogApi a = AppLogFacade.createApi();
        a.initWithConfig(ctx, new AppConfig(tid, "test"));
        a.setBaseUrl(url);
        // Adding the shared listener is what fills heard for events this instance records.
        a.addEventListener(listener);
        return a;
    }

    /** First event of that name from tid, with its path and header. */
    private static JSONObject sent(String tid, String name) throws Exception {
        // Loops over a copy of the collected batches, so batches added during the loop do not
        // disturb it.
        for (JSONObject b : new ArrayList<>(StandInServer.collected())) {
            JSONArray ev = b.getJSONArray("events");
            // Because the app_id check is in the loop condition, a batch from another app has none
            // of its events examined; the method returns null when nothing matches.
            for (int i = 0; b.getJSONObject("header").get("app_id").equals(tid) && i < ev.length(); i++) {
                JSONObject e = ev.getJSONObject(i);
                // Adds the batch's request path and header to the event object itself, so callers
                // can check where it went and with what header.
                if (e.getString("event").equals(name)) return e.put("path", b.get("path")).put("header", b.get("header"));
            }
        }
        return null;
    }

    private static JSONObject params(String tid, String name) throws Exception {
        // Fails with a NullPointerException when no such event was sent.
        return sent(tid, name).getJSONObject("params");
    }

    /**
     * Only onEventV3 records anything; onEventRecorded is left empty.
     */
    private final EventListener listener = new EventListener() {
        public void onEventRecorded(String e, String f, String b, long s, long t, String p) { }
        public void onEventV3(String e, JSONObject p) { heard.add(e); }
    };

    @Test
    public void facadeInitsOnce() throws Exception {
        // The second initSdk and the initWithActivity, both with another app id, must leave the
        // first app id and api in place.
        AppLogFacade.initSdk(ctx, new AppConfig("app-main", "store"));
        String id = AppLogFacade.getAppId();
        AppConfig other = new AppConfig("app-other", "x");
        AppLogFacade.initSdk(ctx, other);
        AppLogFacade.initWithActivity(ctx, other, null);
        // Resolver.resolve must map the first app id back to the same api object the facade holds.
        assertTrue(id.equals(AppLogFacade.getAppId()) && Resolver.resolve(id) == AppLogFacade.getApi());
        AppLogFacade.setBaseUrl(url);
        AppLogFacade.onEventV3("facade_event", new JSONObject().put("tab", 2));
        AppLogFacade.flushEvents();
        assertEquals(2, params(id, "facade_event").getInt("tab"));
    }

    @Test
    public void initAndState() throws Exception {
        AppLogApi a = AppLogFacade.createApi();
        // Initialises from a map whose channel and log_type must later show up in the sent header.
        a.initWithParams(ctx, Map.of("app_id", "init", "channel", "c1", "log_type", "lt"), false, Level.L1);
        a.setBaseUrl(url);
        // Events recorded while paused or after stopSdk must never reach the collector; after
        // activate, events are sent again.
        a.pauseTracking(null);
        a.onEventV3("paused", null);
        a.stopSdk();
        a.onEventV3("stopped", null);
        a.activate(ctx);
        a.onEventV3("active", null);
        a.flushSync();
        JSONObject h = sent("init", "active").getJSONObject("header");
        assertEquals("c1 lt", h.getString("channel") + " " + h.getString("log_type"));
        assertTrue(sent("init", "paused") == null && sent("init", "stopped") == null);
        // initWithActivity with this VIEW intent must send a deep_link event whose params hold the
        // URI's campaign and id, plus a page_view.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("calendar://open?campaign=spring&id=7"));
        a.initWithActivity(ctx, new AppConfig("link", "c"), Robolectric.buildActivity(Activity.class, i).get());
        a.flushSync();
        JSONObject p = params("link", "deep_link");
        assertEquals("spring 7", p.getString("campaign") + " " + p.getString("id"));
        assertTrue(a.isLaunchedFromDeepLink() && sent("link", "page_view") != null);
    }

    @Test
    public void trackCallsMakeEvents() throws Exception {
        AppLogApi a = api("ev");
        List<Object> data = new ArrayList<>();
        // Both the data listener and the event handler add to data, so the final count covers what
        // each delivers.
        a.setDataListener(data::add);
        a.setEventHandler(data::add);
        a.setUserId("u9");
        a.setTimestamp(1234L);
        a.setGlobalParams(new JSONObject().put("g", 1));
        // The action registered with 2 must be sent with count 2, and its onEnd adds "end" to
        // data.
        a.registerAction(2, new ActionCallback() {
            public void onStart() { }
            public void onEnd(JSONObject p) { data.add("end"); }
            public void onDuration(long d) { }
        });
        Bundle b = new Bundle();
        b.putString("k", "v");
        a.onEventV3("e_v3", null);
        a.trackWithLevel("e_level", b, 2);
        a.sendCustomEvent(new JSONObject().put("event", "e_custom"));
        a.setSilentEvent(new JSONObject().put("event", "e_silent"));
        a.trackActivity(Robolectric.buildActivity(Activity.class).get(), null);
        a.flushSync();
        // All six events, though made by different calls, must carry the same session id, user id
        // "u9", timestamp 1234 and global param g=1.
        for (String n : List.of("e_v3", "e_level", "e_custom", "e_silent", "page_view", "action")) {
            JSONObject e = sent("ev", n);
            assertEquals(a.getSessionId() + " u9 1234 1", String.join(" ", e.getString("session_id"),
                    e.getString("user_unique_id"), e.getString("local_time_ms"), e.getJSONObject("params").getString("g")));
        }
        // Checks that e_level keeps the Bundle's k and the level passed to trackWithLevel, and
        // that the action event has count 2.
        assertEquals("v 2 2", params("ev", "e_level").getString("k") + " " + sent("ev", "e_level").get("level")
                + " " + params("ev", "action").get("count"));
        // Pins how many callbacks fire: five names reach the listener, and eleven items reach data
        // from the two listeners and onEnd.
        assertEquals(List.of(5, 11), List.of(heard.size(), data.size()));
    }

    @Test
    public void sendsReachCollector() throws Exception {
        AppLogApi a = api("snd");
        // setUriRoot changes the batch request path, which the collector sees as "/batch/".
        a.setUriRoot("batch/");
        a.onEventV3("s_batch", null);
        a.flush();
        assertEquals("/batch/", sent("snd", "s_batch").getString("path"));
        // Single-event sends go to the setRemoteUrl address instead, so both arrive at path
        // "/one".
        a.setRemoteUrl(url + "one");
        List<String> answers = new ArrayList<>();
        // Expects two callbacks, one from sendEventWithCallback and one from sendSilent, and waits
        // at most five seconds for them.
        CountDownLatch done = new CountDownLatch(2);
        JsonCallback cb = (ok, ans) -> {
            // optInt's -1 tells a missing "e" field apart from an answer of 0.
            answers.add(ok + " " + ans.optInt("e", -1));
            done.countDown();
        };
        a.sendEventWithCallback(new JSONObject().put("event", "s_one"), cb);
        a.sendSilent(new JSONObject().put("event", "s_silent"), cb);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("[true 0, true 0] /one /one",
                answers + " " + sent("snd", "s_one").get("path") + " " + sent("snd", "s_silent").get("path"));
        // The listener hears the batch event and the callback event, but not the silent send.
        assertEquals(List.of("s_batch", "s_one"), heard);
    }

    @Test
    public void identityAndHeaderMerging() throws Exception {
        AppLogApi a = api("id");
        // A second api with the same app id must report that this is not the first launch and give
        // the same device id.
        String did = a.getDid();
        AppLogApi again = api("id");
        assertTrue(a.isFirstLaunch() && !again.isFirstLaunch() && !did.isEmpty() && did.equals(again.getDeviceId()));
        a.setUserId("u1");
        a.bindIdentity(Map.of("phone", "123"), null);
        a.putPair("p", "1");
        // The four header sources set overlapping keys k1 to k4, and the expected "custom provider
        // level global mine" shows which one wins: global over the level provider, the level
        // provider over the header provider, and the header provider over custom. Custom's channel
        // is what gets sent.
        a.setHeaderCustom(Map.of("k1", "custom", "k2", "custom", "k3", "custom", "k4", "custom", "channel", "mine"));
        a.setHeaderProvider(() -> Map.of("k2", "provider", "k3", "provider", "k4", "provider"));
        a.setHeaderLevelProvider(level -> new HashMap<>(Map.of("k3", "level", "k4", "level")));
        a.setGlobalHeader(new JSONObject().put("k4", "global"));
        a.onEventV3("id_event", null);
        a.flushSync();
        JSONObject h = sent("id", "id_event").getJSONObject("header");
        assertEquals("custom provider level global mine", String.join(" ", h.getString("k1"), h.getString("k2"),
                h.getString("k3"), h.getString("k4"), h.getString("channel")));
        // Once the level provider answers null, getHeader falls back to the header provider's k3.
        a.setHeaderLevelProvider(level -> null);
        assertEquals("provider", a.getHeader().getString("k3"));
        // h is the header captured before; this checks the user id, the one id, putPair's value
        // under the header's params, and the device id.
        assertEquals("u1 " + a.getOneId().oneId + " 1 " + did, String.join(" ", h.getString("user_unique_id"),
                h.getString("one_id"), h.getJSONObject("params").getString("p"), h.getString("did")));
    }

    @Test
    public void sessions() throws Exception {
        AppLogApi a = api("ses");
        List<String> log = new ArrayList<>();
        a.addSessionListener(new SessionListener() {
            public void onSessionStart(long t, String id, JSONObject o) { log.add("start " + id); }
            public void onSessionStop(long t, String id) { }
            public void onSessionEnd(long t, String id, JSONObject o) { log.add("end " + id); }
        });
        a.setCallback(o -> log.add("data"));
        String first = a.getSessionId();
        // startSession ends the current session and starts a new one, with a setCallback call
        // after each, in the order the expected log shows.
        a.startSession(ctx);
        assertEquals(List.of("end " + first, "data", "start " + a.getSessionId(), "data"), log);
        // After clearSession the id is null until the next event creates a new one, and that event
        // carries the new id.
        a.clearSession();
        String cleared = a.getSessionId();
        a.onEventV3("ses1", null);
        String third = a.getSessionId();
        // After a negative timeout, the next event is asserted to carry a session id different
        // from third.
        a.setSessionTimeout(-1);
        a.onEventV3("ses2", null);
        a.flushSync();
        assertEquals(cleared + " " + third, "null " + sent("ses", "ses1").get("session_id"));
        assertNotEquals(third, sent("ses", "ses2").get("session_id"));
    }

    @Test
    public void viewDataAndClassFilters() throws Exception {
        AppLogApi a = api("view");
        // setup() takes the activity through resume, and idling the main looper finishes layout so
        // the view can count as exposed.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        View v = new View(act);
        act.setContentView(v);
        shadowOf(Looper.getMainLooper()).idle();
        a.setViewTag(v, "tag");
        a.setObjectData(v, new JSONObject().put("d", 1));
        // getViewTrackData joins the view's tag and object data into one JSON object.
        assertEquals("{\"tag\":\"tag\",\"data\":{\"d\":1}}", a.getViewTrackData(v).toString());
        boolean shown = a.isViewExposed(v);
        a.ignoreView(v);
        // The view was exposed before ignoreView and is not exposed after it.
        assertTrue(shown && !a.isViewExposed(v));
        a.removeView(v);
        // Filtering Context.class also filters its subclass Activity, but not View.
        a.addFilteredClasses(Context.class);
        assertTrue(a.getViewTrackData(v) == null && a.isClassFiltered(Activity.class) && !a.isClassFiltered(View.class));
        a.trackActivity(act, null);
        // The first trackActivity is heard as page_view, and after
        // addIgnoredClasses(Activity.class) the second adds nothing, so heard holds one name.
        a.addIgnoredClasses(Activity.class);
        a.trackActivity(act, null);
        assertEquals(List.of("page_view"), heard);
    }

    @Test
    public void remoteValuesAndLogging() throws Exception {
        AppLogApi a = api("rem");
        // getTypedValue returns the default 0 when the stored value is not of the requested type,
        // as with "red" read as Integer.
        a.setTrackerConfig(new TrackerConfig(new JSONObject().put("c", "red").put("n", 3)));
        assertEquals("red 3 0 red", a.getValue("c", "d") + " " + a.getTypedValue("n", 0, Integer.class) + " "
                + a.getTypedValue("c", 0, Integer.class) + " " + a.getCache("c").value);
        // While remote values are disabled, getValue returns the default. After re-enabling,
        // clearCache drops the stored config, so the default is still returned.
        a.setRemoteEnabled(false, "off");
        String off = a.getValue("c", "d");
        a.setRemoteEnabled(true, "on");
        a.clearCache();
        assertEquals("d d", off + " " + a.getValue("c", "d"));
        // With debug off the event writes no AppLog log line; enableLogging makes the next event
        // appear, and setLogEnabled(false) turns logging off again.
        a.setDebug(false);
        a.onEventV3("quiet_event", null);
        a.enableLogging(ctx);
        a.onEventV3("loud_event", null);
        AppLogFacade.setLogEnabled(false);
        String log = ShadowLog.getLogsForTag("AppLog").toString();
        assertTrue(log.contains("loud_event") && !log.contains("quiet_event"));
    }

    @Test
    public void blockedEventsAndExcludedKeys() throws Exception {
        AppLogApi a = api("blk");
        List<String> cancelled = new ArrayList<>();
        a.removeEventListener(listener);
        // The listener is added again through addEventCallback so that cancelled events can be
        // recorded.
        a.addEventCallback(listener, new EventResultCallback() {
            public void onSuccess(JSONObject o) { }
            public void onFailure(JSONObject o) { }
            public void onCancel(JSONObject o) { cancelled.add(o.optString("event")); }
        });
        // The blocked b1 is cancelled and never reaches heard.
        a.setBlockedEvents(new String[]{"b1"});
        a.onEventV3("b1", null);
        a.setGlobalParams(new JSONObject().put("g", 1));
        // With the flag false, both the event's own "secret" and the global "g" are dropped from
        // x1's params.
        a.setExcludedKeys(List.of("secret", "g"), false);
        JSONObject p = new JSONObject().put("secret", 1).put("keep", 2);
        a.onEventV3("x1", p);
        a.setBlockedEvents(null);
        // With the flag true and the list ["keep"], the second b1 keeps g and secret and loses
        // keep, even though the same p object is passed again.
        a.setExcludedKeys(List.of("keep"), true);
        a.onEventV3("b1", p);
        a.flushSync();
        assertEquals(List.of("x1", "b1"), heard);
        assertEquals(List.of("b1"), cancelled);
        assertEquals("{\"keep\":2}", params("blk", "x1").toString());
        assertEquals("{\"g\":1,\"secret\":1}", params("blk", "b1").toString());
    }

    @Test
    public void failedSendIsKept() throws Exception {
        AppLogApi a = api("fail");
        // Port 1 makes the send fail, so the event stays queued with error code -1. The next
        // flush, after the URL points back to the collector, sends it and gives code 0.
        a.setBaseUrl(url.replace(":" + StandInServer.PORT, ":1"));
        a.onEventV3("kept", null);
        a.flushSync();
        assertTrue(a.getErrorCode() == -1 && sent("fail", "kept") == null);
        a.setBaseUrl(url);
        a.flushSync();
        assertTrue(a.getErrorCode() == 0 && sent("fail", "kept") != null);
    }
}
