/*
 * Gives typed access to the item_sx1 row: two TextViews and a plain View, each set once by the
 * constructor. inflate builds the layout and bind wraps an existing tree; the concrete subclass
 * supplies the views.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class ItemSx1Binding extends ViewDataBinding {
    public final TextView tvName;
    public final TextView tvName1;
    public final View viewLine;

    /**
     * viewLine is typed only as View, so callers can change its visibility or background but get
     * no text methods.
     */
    protected ItemSx1Binding(DataBindingComponent component, View root, int localFieldCount,
            TextView tvName, TextView tvName1, View viewLine) {
        super(component, root, localFieldCount);
        this.tvName = tvName;
        this.tvName1 = tvName1;
        this.viewLine = viewLine;
    }

    public static ItemSx1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSx1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // For a list row pass the parent with attachToParent false, so the row gets the parent's
        // layout params without being added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_sx1, parent, attachToParent);
    }

    public static ItemSx1Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
