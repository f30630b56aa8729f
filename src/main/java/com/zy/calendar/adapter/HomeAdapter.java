/*
 * Fills each list row from a JrBean: its name, a day count taken from getNum, and its year, month
 * and day joined into one Chinese date string.
 */
package com.zy.calendar.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.calendarview.bean.JrBean;
import com.zy.calendar.R;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<JrBean, BaseViewHolder> {
    public final Activity activity;

    public HomeAdapter(int layoutResId, @Nullable List<JrBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, JrBean item) {

        TextView tvName = helper.getView(R.id.tvName);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvNum = helper.getView(R.id.tvNum);


        tvName.setText(item.getJrName());
        // A count of 0 shows "今日". Any other count n shows as "n日后", so 3 gives "3日后".
        if (item.getNum() == 0) {
            tvNum.setText("今日");
        } else
            tvNum.setText(item.getNum() + "日后");

        // The numbers are not padded: month 5, day 1 ends the text as "5月1日".
        tvDate.setText(item.getYear() + "年" + item.getMo() + "月" + item.getDay() + "日");
    }
}
