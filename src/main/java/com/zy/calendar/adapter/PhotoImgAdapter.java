/*
 * Loads each entry, a resource id, into the row's image view through Glide as a bitmap, without
 * the RoundTransform that ImgAdapter applies.
 */
package com.zy.calendar.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.calendar.R;
import com.zy.calendar.base.BaseApplication;

import java.util.List;

public class PhotoImgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public final Activity activity;

    public PhotoImgAdapter(int layoutResId, @Nullable List<Integer> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        // The application context ties the load to the application's lifecycle, not to the
        // activity held in the field.
        Glide.with(BaseApplication.context).asBitmap()
                .load(item)
                .into(ivBg);
    }
}
