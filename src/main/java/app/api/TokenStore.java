/*
 * Holds a token: reads may return null, writes take non-null values.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TokenStore {
    @Nullable
    String getToken();

    void setToken(@NonNull String token);
}
