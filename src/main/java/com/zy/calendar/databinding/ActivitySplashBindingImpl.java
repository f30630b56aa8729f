/*
 * Builds the activity_splash binding by mapping the view tree into four slots and casting them
 * into the parent fields, then tracks one dirty flag through the rebind cycle. The root in slot 0
 * is cast to FrameLayout, so the layout's root must be of that type or construction throws
 * ClassCastException.
 */
package com.zy.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zy.calendar.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.progressLine, 2);
        sViewsWithIds.put(R.id.tvDevInfo, 3);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySplashBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (FrameLayout) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reduces the flags to the single bit this binding uses; requestRebind then schedules
        // executeBindings instead of running it now.
        mDirtyFlags = 0x1L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so the pass only clears the flag, which makes
        // hasPendingBindings return false.
        mDirtyFlags = 0;
    }
}
