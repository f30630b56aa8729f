/*
 * Shows a detail page built from the launching intent: the back button closes it, the img extra
 * becomes the header background resource, and the list extra is handed to SxAdapter1 with the
 * item_sx1 layout. All of this setup runs in setListener, and initData is left empty.
 */
package com.zy.calendar.page;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zy.calendar.R;
import com.zy.calendar.adapter.SxAdapter1;
import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.databinding.ActivityInfoSxBinding;

import java.util.List;

public class SxInfoActivity extends BasicBaseActivity<ActivityInfoSxBinding> {
    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SxInfoActivity.this.finish();
            }
        });
        Intent intent = getIntent();
        List list = (List) intent.getSerializableExtra("list");
        int img = intent.getIntExtra("img",0);
        // Without an img extra the id is 0, which clears the header background.
        viewBinding.ivBg.setBackgroundResource(img);
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(SxInfoActivity.this));
        SxAdapter1 sxAdapter = new SxAdapter1(R.layout.item_sx1,list,SxInfoActivity.this);
        viewBinding.rv.setAdapter(sxAdapter);
    }
}
