/*
 * Describes a page by path, title and an extra JSON object.
 */
package app.api;

import org.json.JSONObject;

public interface PageInfo {
    String path();

    String title();

    JSONObject getExtras();
}
