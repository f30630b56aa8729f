package apputil;

import android.net.Uri;

/**
 * Percent-encodes a query value as UTF-8; null gives "".
 */
public class UrlEncoder {
    public static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }
}
