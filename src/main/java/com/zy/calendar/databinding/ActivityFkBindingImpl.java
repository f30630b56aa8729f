/*
 * Resolves the four id'd views of activity_fk and the root LinearLayout in one mapBindings pass,
 * then passes them to the base class in slot order. No variables or observable fields are bound,
 * so rebinding only clears the dirty flag.
 */
package com.zy.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zy.calendar.R;

public class ActivityFkBindingImpl extends ActivityFkBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et1, 1);
        sViewsWithIds.put(R.id.et2, 2);
        sViewsWithIds.put(R.id.ivL, 3);
        sViewsWithIds.put(R.id.tvB, 4);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFkBindingImpl(DataBindingComponent component, View root) {
        // 5 slots: index 0 holds the root and indexes 1–4 hold the views mapped above.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ActivityFkBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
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
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        mDirtyFlags = 0;
    }
}
