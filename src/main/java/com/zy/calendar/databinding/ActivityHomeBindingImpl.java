/*
 * Pulls all thirteen id'd views and the root LinearLayout out of activity_home in one mapBindings
 * pass and hands them to ActivityHomeBinding's constructor. The layout binds no variables, so the
 * dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.zy.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.zy.calendar.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1–13 run icons, containers, labels, then the pager, matching the base
        // constructor's argument order and the casts below.
        sViewsWithIds.put(R.id.ivTab1, 1);
        sViewsWithIds.put(R.id.ivTab2, 2);
        sViewsWithIds.put(R.id.ivTab3, 3);
        sViewsWithIds.put(R.id.ivTab4, 4);
        sViewsWithIds.put(R.id.linearTab1, 5);
        sViewsWithIds.put(R.id.linearTab2, 6);
        sViewsWithIds.put(R.id.linearTab3, 7);
        sViewsWithIds.put(R.id.linearTab4, 8);
        sViewsWithIds.put(R.id.tvTab1, 9);
        sViewsWithIds.put(R.id.tvTab2, 10);
        sViewsWithIds.put(R.id.tvTab3, 11);
        sViewsWithIds.put(R.id.tvTab4, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeBindingImpl(DataBindingComponent component, View root) {
        // 14 slots: the root at 0 plus the thirteen views mapped above.
        this(component, root, mapBindings(component, root, 14, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast pairs a slot with a base-constructor parameter. The four ImageViews, four
        // LinearLayouts and four TextViews share types, so a swapped slot would wire the wrong tab
        // without any cast failing.
        super(component, root, 0,
                (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4],
                (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7],
                (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12], (ViewPager) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 0x1L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, because invalidateAll sets the flag
        // to 0x1.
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
        mDirtyFlags = 0;
    }
}
