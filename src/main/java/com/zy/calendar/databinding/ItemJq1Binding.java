/*
 * Entry point for the item_jq1 layout, which exposes no views or variables: inflate builds the
 * layout and bind wraps an existing tree, both returning the binding whose getRoot gives the row's
 * root.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class ItemJq1Binding extends ViewDataBinding {
    protected ItemJq1Binding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public static ItemJq1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemJq1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, as a list row needs, the row is built without being added to
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_jq1, parent, attachToParent);
    }

    public static ItemJq1Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
