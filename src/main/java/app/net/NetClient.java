/*
 * Sends a JSON body by POST, optionally through an HTTP proxy, and parses a 2xx reply as a JSON
 * object. One CookieManager is shared by all calls on an instance. Cookies from each response are
 * stored and sent back on later requests to matching URIs, and getCookie reads them by name. A
 * non-2xx status, a bad proxy port or an unparsable reply reaches the caller as an exception.
 */
package app.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Posts JSON over HTTP and returns the JSON answer; keeps the cookies the server sets. */
public class NetClient {
    private final CookieManager cookies = new CookieManager();
    private volatile String proxy;

    /** HTTP proxy as "host:port"; null or empty for none. */
    public void setProxy(String hostPort) {
        proxy = hostPort;
    }

    public JSONObject post(String url, JSONObject body, String userAgent) throws IOException, JSONException {
        URI uri = URI.create(url);
        // The proxy is split on ':' and a missing port defaults to 80, so "proxy:8080" gives port
        // 8080 and "proxy" gives 80.
        String[] p = proxy == null || proxy.isEmpty() ? null : proxy.split(":");
        Proxy via = p == null ? Proxy.NO_PROXY
                : new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(p[0], Integer.parseInt(p.length > 1 ? p[1] : "80")));
        HttpURLConnection c = (HttpURLConnection) uri.toURL().openConnection(via);
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("User-Agent", userAgent);
            // Stored cookies for this URI are added as request headers before the body is written,
            // because headers cannot be set once the output stream is open.
            for (Map.Entry<String, List<String>> h : cookies.get(uri, new HashMap<>()).entrySet()) {
                for (String v : h.getValue()) c.addRequestProperty(h.getKey(), v);
            }
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            // Cookies are stored before the status check, so Set-Cookie headers on an error reply
            // are kept too.
            cookies.put(uri, c.getHeaderFields());
            if (code / 100 != 2) throw new IOException("HTTP " + code);
            return new JSONObject(read(c.getInputStream()));
        } finally {
            c.disconnect();
        }
    }

    /** Value of the cookie with this name, or "". */
    public String getCookie(String name) {
        for (HttpCookie cookie : cookies.getCookieStore().getCookies()) {
            if (cookie.getName().equals(name)) return cookie.getValue();
        }
        return "";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) out.write(chunk, 0, n);
        return out.toString("UTF-8");
    }
}
