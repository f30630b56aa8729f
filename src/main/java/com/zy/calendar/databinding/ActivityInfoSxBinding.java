/*
 * Exposes the three views of the activity_info_sx layout as public final fields. The inflate and
 * bind methods obtain an instance through DataBindingUtil, and the concrete subclass fills the
 * fields by calling the protected constructor.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.calendar.R;

public abstract class ActivityInfoSxBinding extends ViewDataBinding {
    public final ImageView ivBg;
    public final ImageView ivL;
    public final RecyclerView rv;

    protected ActivityInfoSxBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView ivBg, ImageView ivL, RecyclerView rv) {
        super(component, root, localFieldCount);
        this.ivBg = ivBg;
        this.ivL = ivL;
        this.rv = rv;
    }

    public static ActivityInfoSxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInfoSxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_info_sx, parent, attachToParent);
    }

    /**
     * Returns the binding already recorded on the view if there is one. The result type is
     * inferred, so a view from another layout fails with ClassCastException where the result is
     * assigned.
     */
    public static ActivityInfoSxBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
