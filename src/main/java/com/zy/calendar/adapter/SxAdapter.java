/*
 * Shows each SxBean's img value as the background of the row's image view.
 */
package com.zy.calendar.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.calendar.R;
import com.zy.calendar.bean.SxBean;

import java.util.List;

public class SxAdapter extends BaseQuickAdapter<SxBean, BaseViewHolder> {
    public final Activity activity;

    public SxAdapter(int layoutResId, @Nullable List<SxBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, SxBean bean) {
        ImageView ivBg = helper.getView(R.id.ivBg);

        // bean.img is used as a resource id as it is; a value of 0 clears the background.
        ivBg.setBackgroundResource(bean.img);
    }
}
