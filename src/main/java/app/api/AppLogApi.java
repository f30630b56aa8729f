/*
 * Declares the contract that AppLogFacade forwards to: setup through three init methods, identity
 * and account data, header and parameter settings, event tracking in JSON and Bundle forms, view,
 * dialog and page tagging, session and event listeners, caching and flushing. Being an interface
 * it holds no state; each implementation keeps its own configuration, and AppLogFacade holds one
 * implementation built by its createApi. The nullness and thread annotations are the calling
 * contract, for example flush and flushSync are marked for worker threads and setAsyncCallback for
 * any thread.
 */
package app.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import app.core.OneIdInfo;
import app.core.Settings;
import app.core.TrackerConfig;
import app.core.UserProfile;
import app.data.DataListener;
import app.event.Cache;
import app.event.EventHandler;
import app.net.NetClient;

public interface AppLogApi {
    void setChannel(@NonNull String channel);

    void bindIdentity(Map<String, String> identity, IDBindCallback callback);

    void ignoreView(View trackedView);

    String getSessionId();

    void setEncryptEnabled(boolean encryptEnabled);

    void setUserId(@NonNull String userId);

    void setViewTag(@NonNull View trackedView, @NonNull String tag);

    /**
     * Takes a concrete HashMap of Object values, while setHeaderCustom accepts any Map of String
     * to String.
     */
    void setCustomParams(HashMap<String, Object> customHeader);

    @NonNull
    String getUserAgent();

    void setBaseUrl(String baseUrl);

    void setAbTestVersions(String version);

    void setUriRoot(String uriRoot);

    void sendPendingEvents();

    /**
     * AppLogFacade has no static wrapper for this; callers reach it through AppLogFacade.getApi().
     */
    void startSession(@NonNull Context ctx);

    void setViewLabel(View trackedView, String label);

    void setHeaderCustom(Map<String, String> customHeader);

    void setHeaderProvider(HeaderProvider customHeader);

    void addEventCallback(EventListener eventListener, EventResultCallback resultCallback);

    void setUserName(@NonNull String userName);

    @Nullable
    HeaderProvider getHeaderProvider();

    void setDataListener(DataListener dataListener);

    void setGlobalHeader(JSONObject jsonHeader);

    /**
     * One of three setup entry points beside initWithConfig and initWithActivity; only those two
     * run behind AppLogFacade's once-only initialized flag.
     */
    void initWithParams(Context context, Map<String, String> params, boolean initDid, Level level);

    void setTag(Object trackedView, String tag);

    void setExcludedKeys(List<String> keys, boolean shouldReplace);

    /**
     * Takes a plain String array and, like startSession, is reachable only through
     * AppLogFacade.getApi().
     */
    void setBlockedEvents(String[] events);

    /**
     * May return null, while getDid, getUdid and getUserUniqueId are declared non-null.
     */
    @Nullable
    String getDeviceId();

    /**
     * Deprecated, as are getAid and setLegacyMode; AppLogFacade still keeps a deprecated static
     * wrapper for each of the three.
     */
    @Deprecated
    boolean isDebugMode();

    void enableLogging(@NonNull Context context);

    boolean isClassFiltered(Class<?> clz);

    void setEventHandler(EventHandler eventHandler);

    @Nullable
    UserProfile getUserProfile();

    void addEventListener(EventListener listener);

    @Nullable
    AccountInfo getAccountInfo();

    void removeEventListener(EventListener listener);

    void setSessionTag(@NonNull String tag);

    Cache getCache(@NonNull String key);

    boolean isViewExposed(View view);

    void setViewExtras(View trackedView, JSONObject extraData);

    /**
     * AppLogFacade calls this for the default instance only while its initialized flag is still
     * false, and sets that flag first.
     */
    void initWithActivity(@NonNull Context ctx, @NonNull AppConfig appConfig, Activity activity);

    @NonNull
    String getUdid();

    void sendCustomEvent(JSONObject eventInfo);

    @NonNull
    JSONObject getExtraInfo();

    boolean isRunning();

    /**
     * Returns the deprecated SessionCallback type, the same type setCallback accepts.
     */
    SessionCallback getSessionManager();

    void setDebug(boolean debug);

    @NonNull
    String getSessionKey();

    void setAutoTrackMode(int autoTrackMode);

    void addSessionListener(SessionListener sessionListener);

    void sendEventWithCallback(JSONObject jsonObject, JsonCallback jsonCallback);

    void setCustomProperty(@Nullable String key, @Nullable String value);

    String getLaunchMode();

    void setSecretKey(@NonNull String secretKey);

    void registerAction(int count, ActionCallback callback);

    void setObjectData(Object trackedView, JSONObject screenData);

    /**
     * No static wrapper in AppLogFacade; available through getApi().
     */
    Settings getSettings();

    void removeEventCallback(EventListener listener, EventResultCallback callback);

    @AnyThread
    void setAsyncCallback(@Nullable AsyncCallback callback);

    void setPrivacyKey(@Nullable String privacyKey);

    /**
     * AppLogFacade.initSdk calls this after filling an empty log type in the config with a
     * default.
     */
    void initWithConfig(@NonNull Context ctx, @NonNull AppConfig appConfig);

    void setViewName(@NonNull View trackedView, @NonNull String screenName);

    @NonNull
    String getAppName();

    @NonNull
    String getAppSecret();

    void setHeaderLevelProvider(HeaderLevelProvider headerLevelProvider);

    void setProxy(String host);

    boolean isSdkEnabled();

    void setAccount(Account account);

    void stopSdk();

    void putPair(@NonNull String key, @NonNull String value);

    void setAutoTrackEnabled(boolean enabled);

    @WorkerThread
    void flush();

    void setCookieKey(@NonNull String cookieKey);

    /**
     * 获取渠道名
     */
    @NonNull
    String getChannel();

    void removeView(View trackedView);

    @Deprecated
    String getAid();

    @NonNull
    String getAppId();

    Context getContext();

    @NonNull
    String getDid();

    @Nullable
    JSONObject getHeader();

    @NonNull
    NetClient getNetClient();

    @NonNull
    String getSdkVersion();

    void setTimestamp(Long timestamp);

    void setDataObject(Object object);

    void sendSilent(JSONObject event, JsonCallback callback);

    void trackEvent(String event, JSONObject eventData);

    void addIgnoredClasses(Class<?>... clz);

    void activate(@NonNull Context context);

    /**
     * @param latitude  纬度
     * @param longitude 经度
     * @param addr      地址字符串
     */
    void trackLocation(float latitude, float longitude, String addr);

    void setUserProfile(@NonNull UserProfile profile);

    @NonNull
    String getUserUniqueId();

    Map<String, String> getAllParams();

    void setParams(JSONObject params);

    void setCallback(SessionCallback sessionCallback);

    @Nullable
    OneIdInfo getOneId();

    boolean isInitialized();

    @NonNull
    String getCookie();

    @Deprecated
    void setLegacyMode(boolean legacyMode);

    /**
     * The level is a plain int here, whereas initWithParams and getDeviceInfo take the Level type.
     */
    void trackWithLevel(@NonNull String event, @Nullable Bundle bundle, int level);

    ViewExposureManager getExposureManager();

    void setActivityFlag(@NonNull Activity activity, int resourceId);

    void addCallback(EventCallback eventCallback);

    void setTrackerConfig(TrackerConfig trackConfig);

    DataListener getDataListener();

    /**
     * Nullable generic lookup where T comes only from defValue, so no runtime type token is
     * available, unlike getTypedValue.
     */
    @Nullable
    <T> T getValue(String key, T defValue);

    JSONObject getViewTrackData(View trackedView);

    void onEventV3(@NonNull String eventName, @Nullable JSONObject bundle);

    boolean isTraceEnabled();

    String getDeviceInfo(Context ctx, String tid, boolean didOnly, Level level);

    void clearCache();

    void setSessionListener(SessionListener sessionListener);

    int getErrorCode();

    void setSessionTimeout(long sessionTimeout);

    @Nullable
    AppConfig getConfig();

    void addFilteredClasses(Class<?>... clz);

    void setExtra(String key, Object value);

    /**
     * Declares four reflection exceptions plus JSONException as checked, so every caller,
     * including AppLogFacade.handleDeepLink, must catch or rethrow them.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, JSONException;

    <T> T getTypedValue(String key, T def, Class<T> c);

    boolean isFirstLaunch();

    void start();

    void trackEventJson(@NonNull String eventName, @Nullable JSONObject jsonPair);

    void setAccountInfo(AccountInfo accountInfo);

    boolean isLaunchedFromDeepLink();

    void clearSession();

    void setRemoteUrl(String url);

    void setViewProperties(View trackedView, JSONObject properties);

    void setCallbackListener(@Nullable AsyncCallback callback);

    boolean isAutoTrackEnabled();

    void setDialogTag(Dialog dialog, String tag);

    void setExtraData(JSONObject extraData);

    void trackActivity(Activity activity, JSONObject jsonObject);

    void trackWithBundle(@NonNull String event, @Nullable Bundle bundle);

    void removeCallback(EventCallback callback);

    boolean isTracking();

    void setRemoteEnabled(boolean isOpen, String tag);

    EventHandler getEventHandler();

    void pauseTracking(Activity activity);

    void setSilentEvent(JSONObject silentEvent);

    void setGlobalParams(JSONObject jsonParams);

    void trackEventWithLevel(@NonNull String eventName, @Nullable JSONObject bundle, int level);

    @WorkerThread
    void flushSync();
}
