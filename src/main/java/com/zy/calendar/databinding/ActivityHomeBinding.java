/*
 * A binding for layout activity_home. It has four tabs, each with an ImageView icon, a TextView
 * label and a LinearLayout container, plus the ViewPager that holds the pages. All views are final
 * fields assigned once in the constructor, so they stay fixed for the binding's life.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zy.calendar.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final ImageView ivTab1;
    public final ImageView ivTab2;
    public final ImageView ivTab3;
    public final ImageView ivTab4;
    public final LinearLayout linearTab1;
    public final LinearLayout linearTab2;
    public final LinearLayout linearTab3;
    public final LinearLayout linearTab4;
    public final TextView tvTab1;
    public final TextView tvTab2;
    public final TextView tvTab3;
    public final TextView tvTab4;
    public final ViewPager viewPager;

    /**
     * The arguments go icons 1–4, containers 1–4, labels 1–4, then the pager. Subclasses must pass
     * views in exactly this order, because views of the same type can be swapped without a compile
     * error.
     */
    protected ActivityHomeBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, ImageView ivTab4,
            LinearLayout linearTab1, LinearLayout linearTab2, LinearLayout linearTab3,
            LinearLayout linearTab4, TextView tvTab1, TextView tvTab2, TextView tvTab3, TextView tvTab4,
            ViewPager viewPager) {
        super(component, root, localFieldCount);
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.ivTab3 = ivTab3;
        this.ivTab4 = ivTab4;
        this.linearTab1 = linearTab1;
        this.linearTab2 = linearTab2;
        this.linearTab3 = linearTab3;
        this.linearTab4 = linearTab4;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
        this.viewPager = viewPager;
    }

    /**
     * The single-argument form is the one BasicBaseActivity.inflateBinding calls. It inflates
     * without a parent.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_home, parent, attachToParent);
    }

    public static ActivityHomeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
