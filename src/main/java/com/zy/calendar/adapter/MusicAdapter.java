/*
 * Shows each list entry, a drawable resource id, as the background of the row's image view.
 */
package com.zy.calendar.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.calendar.R;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public final Activity activity;

    public MusicAdapter(int layoutResId, @Nullable List<Integer> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer resId) {
        ImageView ivBg = helper.getView(R.id.ivBg);

        // The id is set as the background, not as the image source. It is loaded directly rather
        // than through Glide as in ImgAdapter.
        ivBg.setBackgroundResource(resId);
    }
}
