/*
 * Gives typed access to the three views of the activity_splash layout, a FrameLayout, a
 * ProgressBar and a TextView, through public final fields. The protected constructor stores what
 * the concrete subclass found by id, and inflate or bind obtain that subclass through
 * DataBindingUtil.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ProgressBar progressLine;
    public final TextView tvDevInfo;

    protected ActivitySplashBinding(DataBindingComponent component, View root, int localFieldCount,
            FrameLayout adContainer, ProgressBar progressLine, TextView tvDevInfo) {
        super(component, root, localFieldCount);
        this.adContainer = adContainer;
        this.progressLine = progressLine;
        this.tvDevInfo = tvDevInfo;
    }

    /**
     * Equivalent to inflate(inflater, null, false), so the returned root is detached and has no
     * layout params derived from a parent.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, parent, attachToParent);
    }

    public static ActivitySplashBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
