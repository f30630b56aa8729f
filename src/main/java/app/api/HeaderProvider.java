/*
 * Supplies a map of header names to values on request.
 */
package app.api;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> getHeaders();
}
