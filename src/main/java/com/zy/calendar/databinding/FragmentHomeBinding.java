/*
 * Gives typed access to the twenty-three views of the fragment_home layout through public final
 * fields, among them a calendarview.CalendarView, a RecyclerView and a run of TextViews. The
 * protected constructor receives the views already cast by the concrete subclass and only stores
 * them; nothing else here changes them. Instances come from the static inflate overloads, which
 * let DataBindingUtil inflate the fragment_home resource, or from bind on a view already inflated
 * from it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zy.calendar.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * The field type is the fully qualified calendarview.CalendarView, so the view with this id in
     * the layout must be that class for the subclass's cast to succeed.
     */
    public final calendarview.CalendarView calendar;
    public final ImageView ivAdd;
    public final ImageView ivNote;
    public final LinearLayout llNote;
    public final RecyclerView rvList;
    public final TextView tvCity;
    public final TextView tvDate;
    public final TextView tvFx1;
    public final TextView tvFx2;
    public final TextView tvFx3;
    public final TextView tvFx4;
    public final TextView tvGz;
    public final TextView tvGz1;
    public final TextView tvGz3;
    public final TextView tvJi;
    public final TextView tvLocation;
    public final TextView tvNoteDate;
    public final TextView tvNoteName;
    public final TextView tvTq;
    public final TextView tvTq2;
    public final TextView tvTq3;
    public final TextView tvWd;
    public final TextView tvYi;

    /**
     * The parameter order matches slots 1 to 23 of the subclass's bindings array, so adding a view
     * means shifting every later argument and slot together.
     */
    protected FragmentHomeBinding(DataBindingComponent component, View root, int localFieldCount,
            calendarview.CalendarView calendar, ImageView ivAdd, ImageView ivNote, LinearLayout llNote,
            RecyclerView rvList, TextView tvCity, TextView tvDate, TextView tvFx1, TextView tvFx2,
            TextView tvFx3, TextView tvFx4, TextView tvGz, TextView tvGz1, TextView tvGz3, TextView tvJi,
            TextView tvLocation, TextView tvNoteDate, TextView tvNoteName, TextView tvTq, TextView tvTq2,
            TextView tvTq3, TextView tvWd, TextView tvYi) {
        super(component, root, localFieldCount);
        this.calendar = calendar;
        this.ivAdd = ivAdd;
        this.ivNote = ivNote;
        this.llNote = llNote;
        this.rvList = rvList;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvFx1 = tvFx1;
        this.tvFx2 = tvFx2;
        this.tvFx3 = tvFx3;
        this.tvFx4 = tvFx4;
        this.tvGz = tvGz;
        this.tvGz1 = tvGz1;
        this.tvGz3 = tvGz3;
        this.tvJi = tvJi;
        this.tvLocation = tvLocation;
        this.tvNoteDate = tvNoteDate;
        this.tvNoteName = tvNoteName;
        this.tvTq = tvTq;
        this.tvTq2 = tvTq2;
        this.tvTq3 = tvTq3;
        this.tvWd = tvWd;
        this.tvYi = tvYi;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, parent, attachToParent);
    }

    /**
     * Reuses a binding already recorded on the view instead of building a second one.
     */
    public static FragmentHomeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
