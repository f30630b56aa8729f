/*
 * Holds the five views of the activity_jq layout in public final fields that the protected
 * constructor sets once. Callers create the binding through the static inflate methods or attach
 * it to an existing view with bind, and both paths go through DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zy.calendar.R;

public abstract class ActivityJqBinding extends ViewDataBinding {
    public final ImageView ivAdd;
    public final ImageView ivL;
    public final RecyclerView rv;
    public final TextView tvEmpty;
    public final TextView tvTitle;

    protected ActivityJqBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView ivAdd, ImageView ivL, RecyclerView rv, TextView tvEmpty, TextView tvTitle) {
        super(component, root, localFieldCount);
        this.ivAdd = ivAdd;
        this.ivL = ivL;
        this.rv = rv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    public static ActivityJqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false lets the root take that parent's layout params
     * without being added to it.
     */
    public static ActivityJqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_jq, parent, attachToParent);
    }

    public static ActivityJqBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
