/*
 * Reports an error under a non-null tag, with an optional Throwable.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorCallback {
    void onError(@NonNull String tag, @Nullable Throwable e);
}
