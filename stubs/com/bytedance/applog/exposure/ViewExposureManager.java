// Stand-in for the tracker SDK's view exposure manager (not served): tells whether a view shows.
package com.bytedance.applog.exposure;

import android.graphics.Rect;
import android.view.View;

public class ViewExposureManager {
    public boolean isExposed(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
