/*
 * Edits the single note kept for one calendar day. initData reads the day from the launching
 * intent, scans the stored note list for a note with the same year, month and day, and either
 * fills the editor from it or shows an empty editor with delete hidden. setListener wires the
 * seven colour swatches, the date picker, delete and save. Save and delete both reread the list
 * from DataStore, change it in place, write the whole list back and close the page. Notes are
 * matched only by their year-month-day, so the page treats each day as holding one note.
 */
package com.zy.calendar.page;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zy.calendar.R;
import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.databinding.ActivityNotebookBinding;
import com.zy.calendar.view.BottomDateDialog;
import com.zy.calendar.view.CenterDeDialog;

import java.util.ArrayList;
import java.util.List;

import lunar.CalendarDate2;
import lunar.ChineseDate;

import model.CalendarMark;

import storage.DataStore;

public class NoteBookActivity extends BasicBaseActivity<ActivityNotebookBinding> {
    /**
     * The stored note whose date matched the intent's date, or null when that day had none; it
     * decides whether delete is shown and which note delete removes.
     */
    public CalendarMark noteItem;
    /**
     * Swatches in display order; a swatch's position in this list is the colour index that
     * selectColor takes and that is saved as colorIndex.
     */
    public ArrayList<View> colorViews;
    /**
     * Year, month and day the note will be saved under: they start from the intent extras and are
     * replaced when a date is picked in the dialog.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Both stay 0 until selectColor runs, so a new note saved without tapping a swatch stores
     * index 0 and resource 0.
     */
    public int colorIndex;
    public int colorRes;
    /**
     * Both dialogs are built on the first tap and reused afterwards.
     */
    public CenterDeDialog deleteDialog;
    public BottomDateDialog dateDialog;

    @Override
    public void initData() {
        colorViews = new ArrayList<>();
        colorViews.add(viewBinding.rlColor1);
        colorViews.add(viewBinding.rlColor2);
        colorViews.add(viewBinding.rlColor3);
        colorViews.add(viewBinding.rlColor4);
        colorViews.add(viewBinding.rlColor5);
        colorViews.add(viewBinding.rlColor6);
        colorViews.add(viewBinding.rlColor7);
        Intent intent = getIntent();
        // A missing extra reads as 0, giving the date 0-0-0, which matches only a note stored with
        // those values.
        year = intent.getIntExtra("year",0);
        month = intent.getIntExtra("mo",0);
        day = intent.getIntExtra("day",0);
        List<CalendarMark> calendarMarks = DataStore.getInstance().getList(DataStore.NOTES_KEY);
        if(!calendarMarks.isEmpty()){
            for(int i=0;i<calendarMarks.size();i++){
                // The dashes keep dates apart that plain concatenation would merge: month 1 day 12
                // gives "-1-12" while month 11 day 2 gives "-11-2". If several notes share the
                // date, the last match wins.
                String markDate = calendarMarks.get(i).year+"-"+calendarMarks.get(i).month+"-"+calendarMarks.get(i).day;
                String noteDate = year+"-"+month+"-"+day;
                if(markDate.equals(noteDate)){
                    noteItem = calendarMarks.get(i);
                }
            }
        }
        if(noteItem!=null){
            // These locals shadow the fields and are only used for display.
            int year = noteItem.year;
            int mo = noteItem.month;
            int day = noteItem.day;
            int index = noteItem.colorIndex;
            selectColor(index);
            String content = noteItem.content;
            viewBinding.etContent.setText(content);
            viewBinding.tvDate.setText(year+"年"+mo+"月"+day+"日");
            viewBinding.ivDel.setVisibility(View.VISIBLE);
        }else {
            // With no stored note no swatch is highlighted and delete stays hidden.
            viewBinding.tvDate.setText(year+"年"+month+"月"+day+"日");
            viewBinding.ivDel.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the swatch at index with its drawable and clears the rest. An index outside 0 to
     * 6 matches no swatch, so every swatch is cleared and colorIndex and colorRes keep their
     * earlier values.
     */
    public final void selectColor(int index) {
        for(int i=0;i<colorViews.size();i++){
            if(i==index){
                colorIndex = index;
                colorRes = 0;
                if(index==0){
                    colorRes = R.drawable.bg_ff0000_c9_1;
                } else if (index==1) {
                    colorRes = R.drawable.bg_ff8900_c9_1;
                } else if (index==2) {
                    colorRes = R.drawable.bg_ffe200_c9_1;
                } else if (index==3) {
                    colorRes = R.drawable.bg_59e54e_c9_1;
                } else if (index==4) {
                    colorRes = R.drawable.bg_61e1eb_c9_1;
                } else if (index==5) {
                    colorRes = R.drawable.bg_295eff_c9_1;
                } else if (index==6) {
                    colorRes = R.drawable.bg_ce29ff_c9_1;
                }
                colorViews.get(i).setBackgroundResource(colorRes);
            }else {
                // Resource 0 removes the background, un-highlighting the swatch.
                colorViews.get(i).setBackgroundResource(0);
            }
        }
    }

    @Override
    public void setListener() {
        for(int i=0;i<colorViews.size();i++){
            // The loop variable is copied to a per-iteration local so each listener captures its
            // own index.
            int index = i;
            colorViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectColor(index);
                }
            });
        }
        viewBinding.llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateDialog == null) {
                    dateDialog =  new BottomDateDialog(NoteBookActivity.this, new BottomDateDialog.OnViewClickListener() {
                        @Override
                        public void setData(int type,int year,int mo,int day) {
                            // Type 0 gives a solar date used as is; type 1 treats the picked
                            // values as a lunar date and converts them through ChineseDate, so the
                            // fields always end up holding a solar date.
                            if(type==0){
                                NoteBookActivity.this.year = year;
                                NoteBookActivity.this.month = mo;
                                NoteBookActivity.this.day = day;
                            }else if(type==1){
                                ChineseDate lunar = new ChineseDate(year,mo,day);
                                CalendarDate2 date = lunar.toCalendarDate();
                                NoteBookActivity.this.year = date.getYear();
                                NoteBookActivity.this.month = date.getMonth();
                                NoteBookActivity.this.day = date.getDay();
                            }
                            // Picking a date only moves where save will write; the note loaded in
                            // initData stays stored under its old date unless it is deleted.
                            viewBinding.tvDate.setText(NoteBookActivity.this.year+"年"+NoteBookActivity.this.month+"月"+NoteBookActivity.this.day+"日");
                        }
                    });
                }
                dateDialog.show();
            }
        });
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoteBookActivity.this.finish();
            }
        });
        viewBinding.tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoteBookActivity.this.finish();
            }
        });
        viewBinding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog == null) {
                    deleteDialog = new CenterDeDialog(NoteBookActivity.this, new CenterDeDialog.OnViewClickListener() {
                        @Override
                        public void setData() {
                            // The list is reread here so deletion works on the current stored
                            // state; it is written back even when no entry matched. The delete
                            // button is shown only when initData found noteItem, which the key
                            // built below reads.
                            List<CalendarMark> calendarMarks = DataStore.getInstance().getList(DataStore.NOTES_KEY);
                            if(!calendarMarks.isEmpty()){
                                for(int i=0;i<calendarMarks.size();i++){
                                    String markDate = calendarMarks.get(i).year+"-"+calendarMarks.get(i).month+"-"+calendarMarks.get(i).day;
                                    // The opened note goes, whatever date the dialog has picked since.
                                    String noteDate = noteItem.year+"-"+noteItem.month+"-"+noteItem.day;
                                    if(markDate.equals(noteDate)){
                                        calendarMarks.remove(i);
                                    }
                                }
                            }
                            DataStore.getInstance().putList(DataStore.NOTES_KEY,calendarMarks);
                            Toast.makeText(NoteBookActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                            NoteBookActivity.this.finish();
                        }
                    });
                }
                deleteDialog.show();
            }
        });
        viewBinding.tvQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty content is refused with a toast and nothing is stored or closed.
                String content = viewBinding.etContent.getText().toString();
                if(!TextUtils.isEmpty(content)){
                    List<CalendarMark> calendarMarks = DataStore.getInstance().getList(DataStore.NOTES_KEY);
                    boolean exists = false;
                    if(!calendarMarks.isEmpty()){
                        for(int i=0;i<calendarMarks.size();i++){
                            String markDate = calendarMarks.get(i).year+"-"+calendarMarks.get(i).month+"-"+calendarMarks.get(i).day;
                            String noteDate = year+"-"+month+"-"+day;
                            // A note already on the chosen date is updated in place; the year,
                            // month and day assignments rewrite the same values that were just
                            // compared.
                            if(markDate.equals(noteDate)){
                                calendarMarks.get(i).content = content;
                                calendarMarks.get(i).colorIndex = colorIndex;
                                calendarMarks.get(i).colorRes = colorRes;
                                calendarMarks.get(i).year=year;
                                calendarMarks.get(i).month=month;
                                calendarMarks.get(i).day=day;
                                exists = true;
                            }
                        }
                    }

                    // No note on the chosen date, so a new one is appended.
                    if(!exists){
                        CalendarMark calendarMark = new CalendarMark();
                        calendarMark.content = content;
                        calendarMark.colorIndex = colorIndex;
                        calendarMark.colorRes = colorRes;
                        calendarMark.year=year;
                        calendarMark.month=month;
                        calendarMark.day=day;
                        calendarMarks.add(calendarMark);
                    }

                    // The whole list is written back, replacing what was stored under NOTES_KEY.
                    DataStore.getInstance().putList(DataStore.NOTES_KEY,calendarMarks);
                    Toast.makeText(NoteBookActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                    NoteBookActivity.this.finish();
                }else {
                    Toast.makeText(NoteBookActivity.this,"请输入日记内容",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
