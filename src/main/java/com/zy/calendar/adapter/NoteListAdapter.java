/*
 * Fills each row from a CalendarMark. Its content becomes the title, its year, month and day are
 * joined with dashes, and the marker's background is chosen by colorIndex.
 */
package com.zy.calendar.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.calendar.R;

import java.util.List;

import model.CalendarMark;

public class NoteListAdapter extends BaseQuickAdapter<CalendarMark, BaseViewHolder> {
    public final Activity activity;

    public NoteListAdapter(int layoutResId, @Nullable List<CalendarMark> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, CalendarMark item) {
        // The row layout given to the constructor must contain llNote, tvNoteName, tvNoteDate and
        // ivNote.
        View llNote = helper.getView(R.id.llNote);
        TextView tvName = helper.getView(R.id.tvNoteName);
        TextView tvDate = helper.getView(R.id.tvNoteDate);
        ImageView ivNote = helper.getView(R.id.ivNote);

        // The container is set visible on every bind, so a recycled row never stays hidden.
        llNote.setVisibility(View.VISIBLE);
        tvName.setText(item.content);
        // The numbers are not padded: month 3, day 7 ends the text as "-3-7".
        tvDate.setText(item.year + "-" + item.month + "-" + item.day);
        int background = 0;

        // colorIndex is an index from 0 to 6 into seven drawables. Any other value leaves 0, and
        // setBackgroundResource(0) clears the background.
        if (item.colorIndex == 0) {
            background = R.drawable.bg_ff0000_c5;
        } else if (item.colorIndex == 1) {
            background = R.drawable.bg_ff8900_c5;
        } else if (item.colorIndex == 2) {
            background = R.drawable.bg_ffe200_c5;
        } else if (item.colorIndex == 3) {
            background = R.drawable.bg_59e54e_c5;
        } else if (item.colorIndex == 4) {
            background = R.drawable.bg_61e1eb_c5;
        } else if (item.colorIndex == 5) {
            background = R.drawable.bg_295eff_c5;
        } else if (item.colorIndex == 6) {
            background = R.drawable.bg_ce29ff_c5;
        }

        // The background is applied on every bind, even when it is 0, so a recycled row never
        // keeps the previous note's marker.
        ivNote.setBackgroundResource(background);
    }
}
