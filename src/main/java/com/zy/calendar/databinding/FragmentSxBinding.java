/*
 * Gives typed access to the views of the fragment_sx layout, among them a year EditText, a
 * RecyclerView and search and tab views. Each public field is set once by the constructor from
 * views FragmentSxBindingImpl finds; callers get an instance from inflate, which builds the
 * layout, or bind, which wraps an existing tree.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.calendar.R;

public abstract class FragmentSxBinding extends ViewDataBinding {
    public final EditText etYear;
    public final ImageView ivSx;
    public final ImageView ivTab1;
    public final ImageView ivTab2;
    public final LinearLayout linearSearch;
    public final RecyclerView rely;
    public final TextView tvSearch;
    public final TextView tvTab1x;

    /**
     * Parameters arrive in the order the subclass casts them from slots 1 to 8 of its bindings
     * array.
     */
    protected FragmentSxBinding(DataBindingComponent component, View root, int localFieldCount,
            EditText etYear, ImageView ivSx, ImageView ivTab1, ImageView ivTab2, LinearLayout linearSearch,
            RecyclerView rely, TextView tvSearch, TextView tvTab1x) {
        super(component, root, localFieldCount);
        this.etYear = etYear;
        this.ivSx = ivSx;
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.linearSearch = linearSearch;
        this.rely = rely;
        this.tvSearch = tvSearch;
        this.tvTab1x = tvTab1x;
    }

    public static FragmentSxBinding inflate(LayoutInflater inflater) {
        // Passing no parent means no parent layout params are applied and the caller adds the root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    public static FragmentSxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the layout is added to parent; the binding still refers to
        // the layout's own root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sx, parent, attachToParent);
    }

    public static FragmentSxBinding bind(View view) {
        // Expects the root view of a tree inflated from fragment_sx.
        return DataBindingUtil.bind(view);
    }
}
