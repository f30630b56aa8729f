/*
 * Shows one image per row from a list of resource ids. Each one is loaded through Glide as a
 * bitmap and passed through RoundTransform with a value of 10.
 */
package com.zy.calendar.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.calendar.R;
import com.zy.calendar.base.BaseApplication;

import java.util.List;

import transform.RoundTransform;

public class ImgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public final Activity activity;

    public ImgAdapter(int layoutResId, @Nullable List<Integer> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        // A new RequestOptions with the transformation is built for every row bound.
        RequestOptions options = new RequestOptions().transform(new RoundTransform(10.0F));
        // Glide is bound to the application context rather than to the activity field, so these
        // loads follow the application's lifecycle.
        Glide.with(BaseApplication.context).asBitmap()
                .load(item)
                .apply(options)
                .into(ivBg);
    }
}
