/*
 * Entry point for the item_note layout, which exposes no views or variables: inflate builds the
 * layout and bind wraps a tree already built from it, and either result's getRoot gives the row.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class ItemNoteBinding extends ViewDataBinding {
    protected ItemNoteBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public static ItemNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the row is built but not added to parent, which a list holder
        // needs.
        return DataBindingUtil.inflate(inflater, R.layout.item_note, parent, attachToParent);
    }

    public static ItemNoteBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
