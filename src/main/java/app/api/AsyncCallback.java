/*
 * Delivers an asynchronous result, possibly on any thread, wrapped in an immutable Result whose
 * single string value may be null.
 */
package app.api;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AsyncCallback {
    @AnyThread
    void onAsyncResult(@NonNull Result result);

    final class Result {
        public final @Nullable String value;

        public Result(@Nullable String value) {
            this.value = value;
        }
    }
}
