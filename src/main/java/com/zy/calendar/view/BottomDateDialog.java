/*
 * Shows a bottom sheet with three NumberPickers and two type labels, and keeps the day picker's
 * upper bound in step with the chosen calendar. The picked type lives in the type field; setType
 * recolours the labels and, like any year or month change, calls updateDays, which reads the
 * pickers' current values. The constructor must find every view before the first setType, since
 * that call touches both labels and pickers. The listener gets the values only after the dialog is
 * dismissed.
 */
package com.zy.calendar.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nlf.calendar.LunarMonth;
import com.zy.calendar.R;

import java.util.Calendar;

/**
 * Bottom date picker: Gregorian or lunar, year, month and day; starts at today. 确定 hands over
 * type 0 (Gregorian) or 1 (lunar; month 1-12, day to the lunar month's length) with the picked numbers.
 */
public class BottomDateDialog extends Dialog {
    /**
     * Receives type 0 or 1 and the picker values as shown, with months counted from 1.
     */
    public interface OnViewClickListener {
        void setData(int type, int year, int month, int day);
    }

    /**
     * ARGB text colours for the selected and the unselected type label.
     */
    private static final int ON = 0xFFE53935, OFF = 0xFF999999;

    private final NumberPicker npYear, npMonth, npDay;
    private final TextView tvSolar, tvLunar;
    /**
     * 0 for Gregorian, 1 for lunar; updateDays branches on it.
     */
    private int type;

    public BottomDateDialog(Context context, OnViewClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_date);
        Window window = getWindow();
        // A transparent window background leaves only the layout's own shape visible; the sheet is
        // pinned to the bottom and stretched to full width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        npYear = findViewById(R.id.dlgDateYear);
        npMonth = findViewById(R.id.dlgDateMonth);
        npDay = findViewById(R.id.dlgDateDay);
        tvSolar = findViewById(R.id.dlgDateSolar);
        tvLunar = findViewById(R.id.dlgDateLunar);
        Calendar today = Calendar.getInstance();
        setRange(npYear, 1900, 2100, today.get(Calendar.YEAR));
        // Calendar months run 0 to 11, so one is added to match the 1 to 12 picker.
        setRange(npMonth, 1, 12, today.get(Calendar.MONTH) + 1);
        // The day picker starts at 1 to 31; the setType call below trims its maximum to the real
        // month length.
        setRange(npDay, 1, 31, today.get(Calendar.DAY_OF_MONTH));
        // Only year and month change a month's length, so the day picker needs no listener.
        npYear.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        npMonth.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        setType(0);

        tvSolar.setOnClickListener(v -> setType(0));
        tvLunar.setOnClickListener(v -> setType(1));
        findViewById(R.id.dlgDateCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dlgDateOk).setOnClickListener(v -> {
            dismiss();
            // Reads the pickers after dismiss; the views still hold their values.
            listener.setData(type, npYear.getValue(), npMonth.getValue(), npDay.getValue());
        });
    }

    /**
     * Sets the bounds before the value so the value is checked against the new range.
     */
    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    private void setType(int type) {
        this.type = type;
        tvSolar.setTextColor(type == 0 ? ON : OFF);
        tvLunar.setTextColor(type == 1 ? ON : OFF);
        updateDays();
    }

    /** Days run to the picked Gregorian or lunar month's length. */
    private void updateDays() {
        if (type == 1) {
            // The day count of a lunar month is 29 or 30; if the picker showed 30 and the new
            // maximum is 29, NumberPicker lowers its value to 29.
            npDay.setMaxValue(LunarMonth.fromYm(npYear.getValue(), npMonth.getValue()).getDayCount());
        } else {
            Calendar calendar = Calendar.getInstance();
            // clear resets the time and all other fields, so only the year, month and day set next
            // decide the result.
            calendar.clear();
            // Day 1 is valid in every month; getActualMaximum then gives 28 for February 2023 and
            // 29 for February 2024, and a picked 31 drops to that maximum.
            calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
            npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }
}
