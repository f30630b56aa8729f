/*
 * Concrete binding for fragment_sx, whose layout has no variables, so it only holds views. The
 * constructor has the base class fill 9 slots in one pass over the tree, passes slots 1 to 8 up
 * and keeps slot 0, the root LinearLayout. A one-bit dirty flag is set by invalidateAll, which
 * also schedules a rebind, and cleared by executeBindings.
 */
package com.zy.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.calendar.R;

public class FragmentSxBindingImpl extends FragmentSxBinding {
    /**
     * Id-to-slot table for the tree walk; each slot must match the cast in the private
     * constructor, e.g. R.id.rely goes to slot 6 and is cast to RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etYear, 1);
        sViewsWithIds.put(R.id.ivSx, 2);
        sViewsWithIds.put(R.id.ivTab1, 3);
        sViewsWithIds.put(R.id.ivTab2, 4);
        sViewsWithIds.put(R.id.linearSearch, 5);
        sViewsWithIds.put(R.id.rely, 6);
        sViewsWithIds.put(R.id.tvSearch, 7);
        sViewsWithIds.put(R.id.tvTab1x, 8);
    }
    /**
     * The root LinearLayout from slot 0.
     */
    private final LinearLayout mboundView0;
    /**
     * Every bit set, so a bind counts as pending before the constructor's invalidateAll sets it to
     * bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSxBindingImpl(DataBindingComponent component, View root) {
        // 9 slots: the root plus the eight views with ids.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private FragmentSxBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (EditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4],
                (LinearLayout) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag used by the lookup before setRootTag stores this binding on the root for
        // later bind calls.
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
        // Stays true until executeBindings resets the flag.
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables to set, so every id is reported handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is ever requested here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Just marks the bind done; no view values depend on data.
        mDirtyFlags = 0;
    }
}
