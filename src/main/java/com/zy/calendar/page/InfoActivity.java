/*
 * A detail screen for one festival. It reads the JrBean passed under the "bean" extra, shows the
 * festival's name and date, and requests its introduction text from the info endpoint, using the
 * name as the title. Only a code-200 reply with a non-empty introduction changes the text view;
 * otherwise the view keeps whatever it already showed.
 */
package com.zy.calendar.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.othershe.calendarview.bean.JrBean;
import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.bean.InfoBean;
import com.zy.calendar.databinding.ActivityInfoBinding;

import net.ApiClient2;

public class InfoActivity extends BasicBaseActivity<ActivityInfoBinding> {

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra is required: JqListActivity puts the tapped JrBean under "bean", and without
        // it bean is null and the next line throws.
        JrBean bean = (JrBean) getIntent().getSerializableExtra("bean");
        // mo holds a 1-based month, so the value can be shown as is.
        viewBinding.tvDate.setText("节日时间：" + bean.year + "年" + bean.mo + "月" + bean.day + "日");

        loadIntroduction(bean.jrName);
        viewBinding.tvTitle.setText(bean.jrName);
    }


    @Override
    public void initData() {

    }


    public void loadIntroduction(String name) {
        JSONObject params = new JSONObject();
        // The festival name itself is the lookup key, sent as "title".
        params.put("title", name);

        ApiClient2.getInstance().request("api/pc/info", params, new ApiClient2.ResponseCallback() {
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    InfoBean bean = gson.fromJson(result, InfoBean.class);
                    if (bean.getCode() == 200) {
                        // getData is used without a null check, so a 200 reply with no data ends
                        // in the catch and shows the failure toast.
                        if (!TextUtils.isEmpty(bean.getData().getIntroduce())) {
                            viewBinding.txt.setText(bean.getData().getIntroduce());
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(InfoActivity.this, "反馈失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
