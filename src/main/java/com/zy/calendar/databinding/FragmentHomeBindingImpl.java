/*
 * Locates every view of the fragment_home layout once and runs the ViewDataBinding rebind cycle
 * with a single dirty bit. mapBindings fills a twenty-four-slot array in which slot 0 is the
 * ScrollView root and slots 1 to 23 follow the id table below. The private constructor casts the
 * slots in that order into the parent's fields, stores the root, tags it with this binding and
 * calls invalidateAll. With no variables and no observed fields, executeBindings only resets the
 * flag.
 */
package com.zy.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.calendar.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must line up with the argument positions in the constructor below, for
        // example tvFx1 at 8 through tvFx4 at 11. Each id may appear only once, since
        // SparseIntArray keeps the last value put for a key.
        sViewsWithIds.put(R.id.calendar, 1);
        sViewsWithIds.put(R.id.ivAdd, 2);
        sViewsWithIds.put(R.id.ivNote, 3);
        sViewsWithIds.put(R.id.llNote, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvCity, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvFx1, 8);
        sViewsWithIds.put(R.id.tvFx2, 9);
        sViewsWithIds.put(R.id.tvFx3, 10);
        sViewsWithIds.put(R.id.tvFx4, 11);
        sViewsWithIds.put(R.id.tvGz, 12);
        sViewsWithIds.put(R.id.tvGz1, 13);
        sViewsWithIds.put(R.id.tvGz3, 14);
        sViewsWithIds.put(R.id.tvJi, 15);
        sViewsWithIds.put(R.id.tvLocation, 16);
        sViewsWithIds.put(R.id.tvNoteDate, 17);
        sViewsWithIds.put(R.id.tvNoteName, 18);
        sViewsWithIds.put(R.id.tvTq, 19);
        sViewsWithIds.put(R.id.tvTq2, 20);
        sViewsWithIds.put(R.id.tvTq3, 21);
        sViewsWithIds.put(R.id.tvWd, 22);
        sViewsWithIds.put(R.id.tvYi, 23);
    }
    private final ScrollView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(DataBindingComponent component, View root) {
        // Twenty-four is the root slot plus the twenty-three ids in the table.
        this(component, root, mapBindings(component, root, 24, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (calendarview.CalendarView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (LinearLayout) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22],
                (TextView) bindings[23]);
        this.mboundView0 = (ScrollView) bindings[0];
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
        // Ignores the variable id and value and still returns true, so setting a variable on this
        // binding never fails and never causes a rebind.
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
