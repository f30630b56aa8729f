/*
 * Locates the views of the activity_notebook layout and keeps a one-bit dirty state for the
 * ViewDataBinding rebind cycle. Construction runs in a fixed order: mapBindings fills a
 * fifteen-slot array, the parent constructor receives slots 1 to 14, and slot 0 becomes the root
 * field. The root is then tagged with this binding, and invalidateAll schedules the first pass. No
 * variables or observed fields exist, so after that pass nothing marks the binding dirty again
 * unless invalidateAll is called.
 */
package com.zy.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zy.calendar.R;

public class ActivityNotebookBindingImpl extends ActivityNotebookBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etContent, 1);
        sViewsWithIds.put(R.id.ivDel, 2);
        sViewsWithIds.put(R.id.ivL, 3);
        sViewsWithIds.put(R.id.llDate, 4);
        sViewsWithIds.put(R.id.rlColor1, 5);
        sViewsWithIds.put(R.id.rlColor2, 6);
        sViewsWithIds.put(R.id.rlColor3, 7);
        sViewsWithIds.put(R.id.rlColor4, 8);
        sViewsWithIds.put(R.id.rlColor5, 9);
        sViewsWithIds.put(R.id.rlColor6, 10);
        sViewsWithIds.put(R.id.rlColor7, 11);
        sViewsWithIds.put(R.id.tvC, 12);
        sViewsWithIds.put(R.id.tvDate, 13);
        sViewsWithIds.put(R.id.tvQ, 14);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNotebookBindingImpl(DataBindingComponent component, View root) {
        // Fifteen is the root slot plus the fourteen ids registered above, matching the highest
        // slot index 14 plus one.
        this(component, root, mapBindings(component, root, 15, null, sViewsWithIds));
    }

    private ActivityNotebookBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (EditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (LinearLayout) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[7], (RelativeLayout) bindings[8], (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so that DataBindingUtil.bind or getBinding on
        // that view returns this same instance.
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
        mDirtyFlags = 0;
    }
}
