/*
 * Builds weather-service URLs from a path and a query map and fetches them, or POSTs JSON through
 * send, each request on its own new thread. Results and errors are posted to a Handler on the main
 * looper, so callbacks run on the UI thread and never before the call returns. The shared instance
 * keeps no per-request state.
 */
package apputil;

import android.os.Handler;
import android.os.Looper;

import com.zy.calendar.R;
import com.zy.calendar.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * GET requests to the weather service (setting weather_url). Work runs on a background thread,
 * answers come on the main thread; a non-2xx status or an IO error goes to onError.
 */
public class ApiClient {
    public interface ApiCallback {
        void onSuccess(String response);

        void onError(String errorMessage);
    }

    private static final ApiClient INSTANCE = new ApiClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** Params are appended as given: callers pass values already encoded (UrlEncoder). */
    public void get(String path, HashMap<String, String> params, ApiCallback callback) {
        // The base URL comes from string resource weather_url through the static application
        // context, which BaseApplication.onCreate must have set before get is called.
        StringBuilder url = new StringBuilder(BaseApplication.context.getString(R.string.weather_url)).append(path);
        // The first parameter gets '?' and each later one '&', in HashMap order. For example,
        // {city=x, days=3} gives path?city=x&days=3, and an empty map leaves the path bare.
        char separator = '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = '&';
        }
        send(url.toString(), null, callback);
    }

    /** GETs url, or POSTs json to it when json is not null. */
    public static void send(String url, String json, ApiCallback callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (json != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // A status outside 200–299 ends the request here with "HTTP <code>", and the body
                // is not read.
                if (code / 100 != 2) {
                    MAIN.post(() -> callback.onError("HTTP " + code));
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] chunk = new byte[4096];
                    for (int n; (n = in.read(chunk)) > 0; ) {
                        body.write(chunk, 0, n);
                    }
                }
                // The body is decoded only after every chunk is read, so a multibyte UTF-8
                // character split across chunks still decodes whole.
                String text = body.toString("UTF-8");
                MAIN.post(() -> callback.onSuccess(text));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null", so onError
                // never receives null.
                MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
