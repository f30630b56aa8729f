/*
 * A binding for layout activity_fk that exposes two EditTexts (et1, et2), the image ivL and the
 * text tvB. These are final fields set once in the constructor. The no-parent inflate overload
 * matches the signature BasicBaseActivity.inflateBinding finds by reflection; removing or renaming
 * it makes that lookup throw IllegalStateException.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class ActivityFkBinding extends ViewDataBinding {
    public final EditText et1;
    public final EditText et2;
    public final ImageView ivL;
    public final TextView tvB;

    protected ActivityFkBinding(DataBindingComponent component, View root, int localFieldCount,
            EditText et1, EditText et2, ImageView ivL, TextView tvB) {
        super(component, root, localFieldCount);
        this.et1 = et1;
        this.et2 = et2;
        this.ivL = ivL;
        this.tvB = tvB;
    }

    public static ActivityFkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a null parent and attachToParent false, the layout's root is returned unattached and
     * its layout params are not applied.
     */
    public static ActivityFkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_fk, parent, attachToParent);
    }

    public static ActivityFkBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
