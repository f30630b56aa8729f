/*
 * Exposes one process-wide AppLogApi through static methods: the api field is built by createApi
 * when the class loads, and nearly every static method forwards its arguments unchanged to that
 * instance and returns its result. Only initSdk and initWithActivity add logic, taking the class
 * lock, checking the volatile initialized flag and filling in a default log type before
 * delegating. setLogEnabled is the one call that goes to LogConfig instead of the instance.
 * AppLogApi members with no wrapper here are reached through getApi.
 */
package app.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.JsonCallback;
import app.core.DefaultAppLogApi;
import app.core.Preconditions;
import app.core.UserProfile;
import app.data.DataListener;
import app.event.Cache;
import app.event.EventHandler;
import app.log.LogConfig;
import app.net.NetClient;

public final class AppLogFacade {
    /**
     * Assigned once during class initialization by calling createApi, so the first touch of
     * AppLogFacade builds a DefaultAppLogApi; being static final it is never replaced, and the
     * wrappers below all forward to this same object.
     */
    public static final AppLogApi api = createApi();
    /**
     * Written only inside the synchronized blocks of initSdk and initWithActivity; volatile so
     * readers on other threads see the latest write. Nothing in this class sets it back to false.
     */
    public static volatile boolean initialized = false;

    /**
     * Returns the same instance on every call; use it for AppLogApi members such as startSession,
     * setBlockedEvents or getSettings that have no static wrapper here.
     */
    public static AppLogApi getApi() {
        return api;
    }

    /**
     * Holding the AppLogFacade class lock means the flag check and the flag write cannot
     * interleave between this method and initWithActivity.
     */
    public static void initSdk(@NonNull Context ctx, @NonNull AppConfig appConfig) {
        synchronized (AppLogFacade.class) {
            // the default instance may only be initialized once
            if (Preconditions.warnIf(initialized,
                    "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                // Returning here leaves the passed appConfig unread and unchanged.
                return;
            }
            // The flag is written before initWithConfig runs, so if that call throws, initialized
            // stays true and later initSdk or initWithActivity calls still see it set.
            initialized = true;
            // TextUtils.isEmpty covers both null and "", and the default is written into the
            // caller's own AppConfig object; e.g. a config whose getLogType() returns "" reaches
            // initWithConfig carrying "applog_stats", while a non-empty value passes through
            // unchanged.
            if (TextUtils.isEmpty(appConfig.getLogType())) {
                appConfig.setLogType("applog_stats");
            }
            // Runs while the class lock is still held, so any concurrent initSdk or
            // initWithActivity caller waits until it returns.
            api.initWithConfig(ctx, appConfig);
        }
    }

    /**
     * Same guarded sequence as initSdk, differing only in the warning text and in passing the
     * Activity on to initWithActivity.
     */
    public static void initWithActivity(@NonNull Context ctx, @NonNull AppConfig appConfig, Activity activity) {
        synchronized (AppLogFacade.class) {
            // the default instance may only be initialized once
            if (Preconditions.warnIf(initialized,
                    "Default AppLog is initialized, please create another instance by `new AppLogInstance()`")) {
                return;
            }
            initialized = true;
            if (TextUtils.isEmpty(appConfig.getLogType())) {
                appConfig.setLogType("applog_stats");
            }
            api.initWithActivity(ctx, appConfig, activity);
        }
    }

    /**
     * Takes no lock and neither reads nor writes initialized, so running it does not stop a later
     * initSdk, and a prior initSdk does not stop this call.
     */
    public static void initWithParams(Context context, Map<String, String> params, boolean initDid, Level level) {
        api.initWithParams(context, params, initDid, level);
    }

    public static void setEventHandler(EventHandler eventHandler) {
        api.setEventHandler(eventHandler);
    }

    /**
     * 设置渠道
     */
    public static void setChannel(@NonNull String channel) {
        api.setChannel(channel);
    }

    /**
     * 获取渠道名
     */
    @NonNull
    public static String getChannel() {
        return api.getChannel();
    }

    /**
     * Declared non-null, while getDeviceId below may return null; both return the instance's value
     * unchanged.
     */
    @NonNull
    public static String getDid() {
        return api.getDid();
    }

    @Nullable
    public static String getDeviceId() {
        return api.getDeviceId();
    }

    public static String getDeviceInfo(Context context, String tid, boolean didOnly, Level level) {
        return api.getDeviceInfo(context, tid, didOnly, level);
    }

    @NonNull
    public static String getUserUniqueId() {
        return api.getUserUniqueId();
    }

    @NonNull
    public static String getSessionKey() {
        return api.getSessionKey();
    }

    @NonNull
    public static String getAppId() {
        return api.getAppId();
    }

    @NonNull
    public static String getUdid() {
        return api.getUdid();
    }

    @Deprecated
    public static String getAid() {
        return api.getAid();
    }

    @NonNull
    public static String getAppName() {
        return api.getAppName();
    }

    /**
     * 获取sdk版本名
     */
    @NonNull
    public static String getSdkVersion() {
        return api.getSdkVersion();
    }

    /**
     * @param key   参数名
     * @param value 标签值
     */
    public static void putPair(@NonNull String key, @NonNull String value) {
        api.putPair(key, value);
    }

    /**
     * @param key   参数名
     * @param value 标签值
     */
    public static void setExtra(String key, Object value) {
        // Unlike putPair, which requires non-null String values, this accepts any Object and
        // carries no nullness annotations.
        api.setExtra(key, value);
    }

    public static void setDataListener(DataListener dataListener) {
        api.setDataListener(dataListener);
    }

    public static void setCustomParams(HashMap<String, Object> customHeader) {
        api.setCustomParams(customHeader);
    }

    /**
     * The argument, named customHeader here, goes to setGlobalParams; it is a separate call from
     * setCustomParams, which takes a HashMap, and from setGlobalHeader.
     */
    public static void setGlobalParams(JSONObject customHeader) {
        api.setGlobalParams(customHeader);
    }

    public static void setCallbackListener(@Nullable AsyncCallback callback) {
        api.setCallbackListener(callback);
    }

    @AnyThread
    public static void setAsyncCallback(@Nullable AsyncCallback callback) {
        api.setAsyncCallback(callback);
    }

    /**
     * T is inferred from defValue, e.g. getValue("k", 0) is typed Integer; the facade does no
     * conversion, and the result may be null.
     */
    @Nullable
    public static <T> T getValue(String key, T defValue) {
        return api.getValue(key, defValue);
    }

    public static Map<String, String> getAllParams() {
        return api.getAllParams();
    }

    public static void setBaseUrl(String baseUrl) {
        api.setBaseUrl(baseUrl);
    }

    public static void setExtraData(JSONObject extraData) {
        api.setExtraData(extraData);
    }

    /**
     * Passes its argument, named extraData here, to setGlobalHeader, not to setExtraData.
     */
    public static void setGlobalHeader(JSONObject extraData) {
        api.setGlobalHeader(extraData);
    }

    public static void setCallback(SessionCallback sessionCallback) {
        api.setCallback(sessionCallback);
    }

    public static void setSessionListener(SessionListener sessionListener) {
        api.setSessionListener(sessionListener);
    }

    public static void addSessionListener(SessionListener sessionListener) {
        api.addSessionListener(sessionListener);
    }

    /**
     * @param event     事件名
     * @param eventData 事件参数
     */
    public static void trackEvent(String event, JSONObject eventData) {
        api.trackEvent(event, eventData);
    }

    /**
     * @param event     事件名
     * @param eventData 事件参数，可以为空。
     * @param level     事件级别
     */
    public static void trackEventWithLevel(@NonNull String event, @Nullable JSONObject eventData, int level) {
        // The level is a plain int, whereas initWithParams and getDeviceInfo take a Level value.
        api.trackEventWithLevel(event, eventData, level);
    }

    /**
     * @param eventName 事件名称，不能为空。
     * @param jsonPair  自定义的埋点参数，可以为空。
     */
    public static void trackEventJson(@NonNull String eventName, @Nullable JSONObject jsonPair) {
        api.trackEventJson(eventName, jsonPair);
    }

    /**
     * @param eventName 事件名称，不能为空。
     * @param jsonPair  自定义的埋点参数，可以为空。
     */
    public static void onEventV3(@NonNull String eventName, @Nullable JSONObject jsonPair) {
        // Same signature as trackEventJson, but calls onEventV3 on the instance.
        api.onEventV3(eventName, jsonPair);
    }

    public static void trackWithBundle(@NonNull String eventName, @Nullable Bundle extraData) {
        api.trackWithBundle(eventName, extraData);
    }

    /**
     * Bundle counterpart of trackEventWithLevel; extraData may be null.
     */
    public static void trackWithLevel(@NonNull String eventName, @Nullable Bundle extraData, int level) {
        api.trackWithLevel(eventName, extraData, level);
    }

    public static void trackLocation(float latitude, float longitude, String addr) {
        api.trackLocation(latitude, longitude, addr);
    }

    public static void setViewTag(@NonNull View view, @NonNull String tag) {
        api.setViewTag(view, tag);
    }

    public static void setViewName(@NonNull View view, @NonNull String viewName) {
        api.setViewName(view, viewName);
    }

    public static void setActivityFlag(@NonNull Activity activity, int resourceId) {
        api.setActivityFlag(activity, resourceId);
    }

    public static void setDialogTag(Dialog dialog, String tag) {
        api.setDialogTag(dialog, tag);
    }

    public static void setTag(Object comp, String tag) {
        api.setTag(comp, tag);
    }

    public static void setViewLabel(View view, String label) {
        api.setViewLabel(view, label);
    }

    public static void setViewExtras(View view, JSONObject extras) {
        api.setViewExtras(view, extras);
    }

    public static void setViewProperties(View view, JSONObject properties) {
        api.setViewProperties(view, properties);
    }

    public static JSONObject getViewTrackData(View trackedView) {
        return api.getViewTrackData(trackedView);
    }

    public static void setObjectData(Object object, JSONObject data) {
        api.setObjectData(object, data);
    }

    public static void setDataObject(Object object) {
        api.setDataObject(object);
    }

    public static void addEventCallback(EventListener eventListener, EventResultCallback resultCallback) {
        api.addEventCallback(eventListener, resultCallback);
    }

    public static void removeEventCallback(EventListener eventListener, EventResultCallback resultCallback) {
        api.removeEventCallback(eventListener, resultCallback);
    }

    public static void addEventListener(EventListener eventListener) {
        api.addEventListener(eventListener);
    }

    public static void removeEventListener(EventListener eventListener) {
        api.removeEventListener(eventListener);
    }

    public static void pauseTracking(Activity activity) {
        api.pauseTracking(activity);
    }

    public static void start() {
        api.start();
    }

    public static void stopSdk() {
        api.stopSdk();
    }

    public static void trackActivity(Activity activity, JSONObject extras) {
        api.trackActivity(activity, extras);
    }

    public static ViewExposureManager getExposureManager() {
        return api.getExposureManager();
    }

    public static boolean isViewExposed(View view) {
        return api.isViewExposed(view);
    }

    public static void ignoreView(View view) {
        api.ignoreView(view);
    }

    public static void removeView(View view) {
        api.removeView(view);
    }

    public static void setSilentEvent(JSONObject jsonObject) {
        api.setSilentEvent(jsonObject);
    }

    public static void addCallback(EventCallback callback) {
        api.addCallback(callback);
    }

    public static void removeCallback(EventCallback callback) {
        api.removeCallback(callback);
    }

    public static void setUserProfile(@NonNull UserProfile profile) {
        api.setUserProfile(profile);
    }

    public static void setUserId(@NonNull String userId) {
        api.setUserId(userId);
    }

    public static void setUserName(@NonNull String userName) {
        api.setUserName(userName);
    }

    public static void setAccount(Account account) {
        api.setAccount(account);
    }

    public static void setAccountInfo(AccountInfo accountInfo) {
        api.setAccountInfo(accountInfo);
    }

    /**
     * Unlike getValue, also passes a Class<T> token, which carries the runtime type that the
     * erased T cannot supply.
     */
    public static <T> T getTypedValue(String key, T def, Class<T> clazz) {
        return api.getTypedValue(key, def, clazz);
    }

    public static void setTimestamp(Long timestamp) {
        api.setTimestamp(timestamp);
    }

    public static void setEncryptEnabled(boolean enable) {
        api.setEncryptEnabled(enable);
    }

    public static void setCustomProperty(@Nullable String key, @Nullable String value) {
        api.setCustomProperty(key, value);
    }

    public static void setRemoteEnabled(boolean enable, String token) {
        api.setRemoteEnabled(enable, token);
    }

    public static void setParams(JSONObject params) {
        api.setParams(params);
    }

    /**
     * @param url 事件url
     */
    public static void setRemoteUrl(String url) {
        api.setRemoteUrl(url);
    }

    public static void setPrivacyKey(@Nullable String privacyKey) {
        api.setPrivacyKey(privacyKey);
    }

    public static void setSessionTag(@NonNull String tag) {
        api.setSessionTag(tag);
    }

    public static void sendCustomEvent(JSONObject jsonObject) {
        api.sendCustomEvent(jsonObject);
    }

    public static void setUriRoot(String uriRoot) {
        api.setUriRoot(uriRoot);
    }

    public static boolean isTracking() {
        return api.isTracking();
    }

    public static boolean isSdkEnabled() {
        return api.isSdkEnabled();
    }

    /**
     * Asks the instance rather than reading the initialized field above.
     */
    public static boolean isInitialized() {
        return api.isInitialized();
    }

    public static boolean isRunning() {
        return api.isRunning();
    }

    /**
     * Varargs: calling with no classes passes an empty array to the instance, as does
     * addFilteredClasses.
     */
    public static void addIgnoredClasses(Class<?>... clazz) {
        api.addIgnoredClasses(clazz);
    }

    public static void addFilteredClasses(Class<?>... clazz) {
        api.addFilteredClasses(clazz);
    }

    public static boolean isClassFiltered(Class<?> clazz) {
        return api.isClassFiltered(clazz);
    }

    public static void setProxy(String host) {
        api.setProxy(host);
    }

    public static void activate(@NonNull Context context) {
        api.activate(context);
    }

    @Nullable
    public static String getSessionId() {
        // Marked @Nullable here although AppLogApi.getSessionId carries no nullness annotation, so
        // callers of the facade should handle null.
        return api.getSessionId();
    }

    public static void setSessionTimeout(long timeout) {
        api.setSessionTimeout(timeout);
    }

    /**
     * Rethrows every checked exception the instance declares, so callers must catch or declare
     * them too.
     */
    public static void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException, JSONException {
        api.handleDeepLink(uri);
    }

    @NonNull
    public static String getCookie() {
        return api.getCookie();
    }

    public static void setCookieKey(@NonNull String cookieKey) {
        api.setCookieKey(cookieKey);
    }

    @Deprecated
    public static boolean isDebugMode() {
        return api.isDebugMode();
    }

    public static Context getContext() {
        return api.getContext();
    }

    public static boolean isLaunchedFromDeepLink() {
        return api.isLaunchedFromDeepLink();
    }

    public static void clearCache() {
        api.clearCache();
    }

    @Nullable
    public static AppConfig getConfig() {
        return api.getConfig();
    }

    /**
     * 设置log输出
     * @param enable 开关
     */
    public static void setLogEnabled(boolean enable) {
        // The only wrapper that does not use api; it changes the static LogConfig switch directly.
        LogConfig.setEnabled(enable);
    }

    @Deprecated
    public static void setLegacyMode(boolean enable) {
        api.setLegacyMode(enable);
    }

    public static boolean isAutoTrackEnabled() {
        return api.isAutoTrackEnabled();
    }

    public static void setAutoTrackEnabled(boolean enable) {
        api.setAutoTrackEnabled(enable);
    }

    public static void setHeaderLevelProvider(HeaderLevelProvider headerLevelProvider) {
        api.setHeaderLevelProvider(headerLevelProvider);
    }

    public static void setHeaderProvider(HeaderProvider headerProvider) {
        api.setHeaderProvider(headerProvider);
    }

    @Nullable
    public static HeaderProvider getHeaderProvider() {
        return api.getHeaderProvider();
    }

    public static boolean isFirstLaunch() {
        return api.isFirstLaunch();
    }

    public static void enableLogging(@NonNull Context context) {
        api.enableLogging(context);
    }

    public static void setExcludedKeys(List<String> keys, boolean shouldReplace) {
        api.setExcludedKeys(keys, shouldReplace);
    }

    @WorkerThread
    public static void flushSync() {
        // The @WorkerThread annotation marks this for a background thread; the facade itself does
        // not switch threads.
        api.flushSync();
    }

    public static void setHeaderCustom(Map<String, String> map) {
        api.setHeaderCustom(map);
    }

    @Nullable
    public static JSONObject getHeader() {
        return api.getHeader();
    }

    @NonNull
    public static JSONObject getExtraInfo() {
        return api.getExtraInfo();
    }

    public static void bindIdentity(Map<String, String> identity, IDBindCallback callback) {
        api.bindIdentity(identity, callback);
    }

    public static void setAbTestVersions(String ab_version) {
        api.setAbTestVersions(ab_version);
    }

    /**
     * The count is passed through unchecked, so zero or negative values reach the instance as
     * given.
     */
    public static void registerAction(int count, ActionCallback actionCallback) {
        api.registerAction(count, actionCallback);
    }

    public static void sendEventWithCallback(JSONObject body, JsonCallback jsonCallback) {
        api.sendEventWithCallback(body, jsonCallback);
    }

    public static void sendSilent(JSONObject event, JsonCallback jsonCallback) {
        api.sendSilent(event, jsonCallback);
    }

    public static void sendPendingEvents() {
        api.sendPendingEvents();
    }

    @WorkerThread
    public static void flushEvents() {
        // Named flushEvents here but calls api.flush(), not flushSync; like that method it is
        // marked for a background thread.
        api.flush();
    }

    public static Cache getCache(@NonNull String key) {
        return api.getCache(key);
    }

    @NonNull
    public static NetClient getNetClient() {
        return api.getNetClient();
    }

    public static void setSecretKey(@NonNull final String secretKey) {
        api.setSecretKey(secretKey);
    }

    @NonNull
    public static String getAppSecret() {
        return api.getAppSecret();
    }

    @Nullable
    public static AccountInfo getAccountInfo() {
        return api.getAccountInfo();
    }

    @Nullable
    public static UserProfile getUserProfile() {
        return api.getUserProfile();
    }

    public static SessionCallback getSessionManager() {
        return api.getSessionManager();
    }

    @NonNull
    public static String getUserAgent() {
        return api.getUserAgent();
    }

    public static void setDebug(boolean isDebug) {
        api.setDebug(isDebug);
    }

    /**
     * Each call returns a new DefaultAppLogApi; only the one made during class initialization
     * becomes the shared api, so later calls yield instances the other wrappers never touch.
     */
    public static AppLogApi createApi() {
        return new DefaultAppLogApi();
    }
}
