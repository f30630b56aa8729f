/*
 * Gives typed access to the four views of the activity_info layout. The static inflate and bind
 * methods go through DataBindingUtil, which builds the concrete subclass, and that subclass passes
 * the located views into the protected constructor, which stores them in public final fields.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class ActivityInfoBinding extends ViewDataBinding {
    public final ImageView ivL;
    public final TextView tvDate;
    public final TextView tvTitle;
    public final TextView txt;

    protected ActivityInfoBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView ivL, TextView tvDate, TextView tvTitle, TextView txt) {
        super(component, root, localFieldCount);
        this.ivL = ivL;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.txt = txt;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container until the caller adds it somewhere.
     */
    public static ActivityInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_info, parent, attachToParent);
    }

    public static ActivityInfoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
