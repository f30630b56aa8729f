/*
 * Concrete binding for item_jq1: the tree walk fills a single slot, the root LinearLayout, and the
 * dirty flag only records whether a bind pass is pending between invalidateAll and
 * executeBindings, since the layout has no data to bind.
 */
package com.zy.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ItemJq1BindingImpl extends ItemJq1Binding {
    /**
     * Null because no child view is looked up by id; only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemJq1BindingImpl(DataBindingComponent component, View root) {
        // A count of 1 leaves room for the root alone.
        this(component, root, mapBindings(component, root, 1, null, sViewsWithIds));
    }

    private ItemJq1BindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag.
        mDirtyFlags = 0;
    }
}
