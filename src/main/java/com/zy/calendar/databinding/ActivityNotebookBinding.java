/*
 * Wraps the activity_notebook layout, whose fourteen views are held in public final fields: an
 * EditText, two ImageViews, a LinearLayout, seven RelativeLayouts and three TextViews. The
 * concrete subclass locates them by id and supplies them through the protected constructor. The
 * static inflate and bind methods return an instance that DataBindingUtil builds for the
 * activity_notebook layout resource.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class ActivityNotebookBinding extends ViewDataBinding {
    public final EditText etContent;
    public final ImageView ivDel;
    public final ImageView ivL;
    public final LinearLayout llDate;
    /**
     * The seven rlColor fields are distinct views that the subclass assigns from slots 5 to 11 in
     * numeric order, so rlColor1 comes from slot 5 and rlColor7 from slot 11.
     */
    public final RelativeLayout rlColor1;
    public final RelativeLayout rlColor2;
    public final RelativeLayout rlColor3;
    public final RelativeLayout rlColor4;
    public final RelativeLayout rlColor5;
    public final RelativeLayout rlColor6;
    public final RelativeLayout rlColor7;
    public final TextView tvC;
    public final TextView tvDate;
    public final TextView tvQ;

    protected ActivityNotebookBinding(DataBindingComponent component, View root, int localFieldCount,
            EditText etContent, ImageView ivDel, ImageView ivL, LinearLayout llDate,
            RelativeLayout rlColor1, RelativeLayout rlColor2, RelativeLayout rlColor3,
            RelativeLayout rlColor4, RelativeLayout rlColor5, RelativeLayout rlColor6,
            RelativeLayout rlColor7, TextView tvC, TextView tvDate, TextView tvQ) {
        super(component, root, localFieldCount);
        this.etContent = etContent;
        this.ivDel = ivDel;
        this.ivL = ivL;
        this.llDate = llDate;
        this.rlColor1 = rlColor1;
        this.rlColor2 = rlColor2;
        this.rlColor3 = rlColor3;
        this.rlColor4 = rlColor4;
        this.rlColor5 = rlColor5;
        this.rlColor6 = rlColor6;
        this.rlColor7 = rlColor7;
        this.tvC = tvC;
        this.tvDate = tvDate;
        this.tvQ = tvQ;
    }

    public static ActivityNotebookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNotebookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_notebook, parent, attachToParent);
    }

    /**
     * Returns the binding already attached to the view if one exists; otherwise DataBindingUtil
     * throws IllegalArgumentException when the view carries no binding-layout tag.
     */
    public static ActivityNotebookBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
