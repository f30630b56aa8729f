/*
 * Provides typed access to the eleven views of the fragment_jq layout through public final fields.
 * The protected constructor sets them once from views the concrete subclass has already located
 * and cast. The static inflate overloads have DataBindingUtil inflate the fragment_jq resource and
 * build that subclass, and bind does the same for a view inflated earlier.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.calendar.R;

public abstract class FragmentJqBinding extends ViewDataBinding {
    public final calendarview.CalendarView calendar;
    public final LinearLayout ll;
    public final LinearLayout llTab1;
    public final LinearLayout llTab2;
    public final LinearLayout llTabContent;
    public final RecyclerView rvList;
    public final TextView tvDate;
    public final TextView tvTab1;
    public final TextView tvTab2;
    /**
     * Declared as plain View, so any view class carrying this id in the layout satisfies the cast.
     */
    public final View viewTab1;
    public final View viewTab2;

    protected FragmentJqBinding(DataBindingComponent component, View root, int localFieldCount,
            calendarview.CalendarView calendar, LinearLayout ll, LinearLayout llTab1, LinearLayout llTab2,
            LinearLayout llTabContent, RecyclerView rvList, TextView tvDate, TextView tvTab1,
            TextView tvTab2, View viewTab1, View viewTab2) {
        super(component, root, localFieldCount);
        this.calendar = calendar;
        this.ll = ll;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.llTabContent = llTabContent;
        this.rvList = rvList;
        this.tvDate = tvDate;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.viewTab1 = viewTab1;
        this.viewTab2 = viewTab2;
    }

    public static FragmentJqBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root is detached and has no layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentJqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_jq, parent, attachToParent);
    }

    public static FragmentJqBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
