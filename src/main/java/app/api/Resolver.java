/*
 * Maps a tid to its AppLogApi through ApiFactory, returning null when Preconditions.isEmpty(tid)
 * holds.
 */
package app.api;

import androidx.annotation.Nullable;

import app.core.ApiFactory;
import app.core.Preconditions;

public final class Resolver {
    @Nullable
    public static AppLogApi resolve(String tid) {
        return Preconditions.isEmpty(tid) ? null : ApiFactory.getInstance(tid);
    }
}
