/*
 * Lists every stored note and opens the note editor either for a tapped note or for today.
 * setListener builds the adapter over an empty list, and onResume reloads the notes from DataStore
 * each time the page comes back, so saves and deletions made in NoteBookActivity show on return.
 * Both launches pass the date as the year, mo and day extras, which the editor uses to look the
 * note up again.
 */
package com.zy.calendar.page;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zy.calendar.R;
import com.zy.calendar.adapter.NoteListAdapter;
import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.databinding.ActivityJqBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lunar.CalendarDate2;

import model.CalendarMark;

import storage.DataStore;

public class NoteListActivity extends BasicBaseActivity<ActivityJqBinding> {
    /**
     * Created in setListener; onResume calls into it, so setListener has to have run before the
     * first onResume.
     */
    public NoteListAdapter adapter;

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        List<CalendarMark> calendarMarks =  DataStore.getInstance().getList(DataStore.NOTES_KEY);
        adapter.setNewData(calendarMarks);
        // An empty list swaps the recycler for the placeholder text.
        if(calendarMarks.isEmpty()){
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
            viewBinding.rv.setVisibility(View.GONE);
        }else {
            viewBinding.tvEmpty.setVisibility(View.GONE);
            viewBinding.rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        viewBinding.ivAdd.setVisibility(View.VISIBLE);
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoteListActivity.this.finish();
            }
        });
        viewBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoteListActivity.this,NoteBookActivity.class);
                // Today comes from the current system time through CalendarDate2; if a note
                // already exists for today, the editor opens it instead of a blank one.
                CalendarDate2 calendarDate = CalendarDate2.fromDate(new Date());
                int year = calendarDate.getYear();
                int mo = calendarDate.getMonth();
                int day = calendarDate.getDay();
                intent.putExtra("year",year);
                intent.putExtra("mo",mo);
                intent.putExtra("day",day);
                startActivity(intent);
            }
        });
        List<CalendarMark> calendarMarks = new ArrayList<>();
        viewBinding.tvTitle.setText("记事本");
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoteListAdapter(R.layout.item_note,calendarMarks,this);
        viewBinding.rv.setAdapter(adapter);
        //列表点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Bounds check so a stale position does not index past the adapter's data.
                if (position<adapter.getItemCount()){
                    CalendarMark calendarMark = adapter.getData().get(position);
                    Intent intent = new Intent(NoteListActivity.this,NoteBookActivity.class);
                    // Only the note's date is passed, not the note; the editor finds it again by
                    // matching that date.
                    intent.putExtra("year",calendarMark.year);
                    intent.putExtra("mo",calendarMark.month);
                    intent.putExtra("day",calendarMark.day);
                    startActivity(intent);
                }
            }
        });
    }
}
