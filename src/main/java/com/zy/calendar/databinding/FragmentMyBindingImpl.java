/*
 * Concrete binding for fragment_my, which has no variables or expressions, so binding only finds
 * views. The constructor has the base class walk the tree once into 11 slots, hands slots 1 to 10
 * to the parent constructor and keeps slot 0, the root. A dirty flag tracks whether a bind pass is
 * pending: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.zy.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zy.calendar.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {
    /**
     * Maps each view id to its slot in the bindings array; the numbers must match the indices cast
     * in the private constructor, e.g. R.id.iv2 goes to slot 4 and is cast to ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.btnIcp, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.ll1, 5);
        sViewsWithIds.put(R.id.ll2, 6);
        sViewsWithIds.put(R.id.ll3, 7);
        sViewsWithIds.put(R.id.ll4, 8);
        sViewsWithIds.put(R.id.ll5, 9);
        sViewsWithIds.put(R.id.ll6, 10);
    }
    /**
     * The root ScrollView, always slot 0.
     */
    private final ScrollView mboundView0;
    /**
     * All bits set, so a bind is pending even before the constructor's invalidateAll narrows the
     * flag to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyBindingImpl(DataBindingComponent component, View root) {
        // 11 is the root plus the ten views with ids; a smaller count would leave no slot for the
        // higher ids.
        this(component, root, mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private FragmentMyBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (FrameLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9],
                (LinearLayout) bindings[10]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag the lookup used; setRootTag then tags the root with this binding so a
        // later bind on the same view can find it.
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
        // True from construction until executeBindings runs.
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; there are no view values to set.
        mDirtyFlags = 0;
    }
}
