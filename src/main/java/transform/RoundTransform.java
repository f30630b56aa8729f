/*
 * Rounds all four corners of a bitmap for Glide by one radius, which is converted from dp to
 * pixels when the transform runs. equals, hashCode and updateDiskCacheKey all build on ID and the
 * radius, so Glide's memory and disk caches keep results for different radii apart.
 */
package transform;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds a bitmap's corners; the radius is in dp.
 */
public class RoundTransform extends BitmapTransformation {
    private static final String ID = "transform.RoundTransform";
    private final float radius;

    public RoundTransform(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Uses the system display density, so 8 dp on a density-2.0 screen gives 16 px.
        float px = radius * Resources.getSystem().getDisplayMetrics().density;
        return TransformationUtils.roundedCorners(pool, toTransform, px, px, px, px);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only when their float radii match exactly.
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is ID followed by the float's string, for example
        // "transform.RoundTransform8.0" for radius 8.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
