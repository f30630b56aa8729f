/*
 * Exposes a user ID and a device ID, either of which may be null.
 */
package app.api;

import androidx.annotation.Nullable;

public interface UserIdentity {
    @Nullable
    String getUserId();

    @Nullable
    String getDeviceId();
}
