/*
 * Matches the fragment_jq layout's views to the parent's fields and keeps the one-bit dirty state
 * of the rebind cycle. The public constructor has mapBindings collect twelve slots: the root in
 * slot 0 and the eleven id-mapped views in slots 1 to 11. The private constructor casts them in
 * order, stores and tags the root, and then calls invalidateAll, so a pass is pending as soon as
 * construction returns.
 */
package com.zy.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.calendar.R;

public class FragmentJqBindingImpl extends FragmentJqBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calendar, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.llTab1, 3);
        sViewsWithIds.put(R.id.llTab2, 4);
        sViewsWithIds.put(R.id.llTabContent, 5);
        sViewsWithIds.put(R.id.rvList, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvTab1, 8);
        sViewsWithIds.put(R.id.tvTab2, 9);
        sViewsWithIds.put(R.id.viewTab1, 10);
        sViewsWithIds.put(R.id.viewTab2, 11);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentJqBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private FragmentJqBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (calendarview.CalendarView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[10],
                (View) bindings[11]);
        // Slot 0 is the root; if the layout's root is not a LinearLayout, this cast throws and no
        // binding is built.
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
        // Returns false for every field change, since the parent was constructed with zero local
        // fields and none are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        mDirtyFlags = 0;
    }
}
