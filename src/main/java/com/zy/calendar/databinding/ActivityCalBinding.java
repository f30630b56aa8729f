/*
 * A binding for layout activity_cal that exposes its one id'd view, ivL. Both inflate overloads go
 * through DataBindingUtil with that layout. The one-argument form passes no parent and does not
 * attach, and it is the signature BasicBaseActivity.inflateBinding looks up by reflection.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class ActivityCalBinding extends ViewDataBinding {
    public final ImageView ivL;

    protected ActivityCalBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView ivL) {
        super(component, root, localFieldCount);
        this.ivL = ivL;
    }

    public static ActivityCalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cal, parent, attachToParent);
    }

    public static ActivityCalBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
