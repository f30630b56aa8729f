/*
 * Supplies extra headers for a given Level; returning null is allowed.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;

import java.util.HashMap;

public interface HeaderLevelProvider {
    @Nullable
    HashMap<String, String> getHeadersForLevel(@NonNull Level level);
}
