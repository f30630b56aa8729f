/*
 * A feedback screen. The submit button requires the first field to be non-empty, joins both fields
 * into one string, and posts it as "content" to the feedback endpoint through ApiClient2. When the
 * reply parses to a BaseBean with code 200, a success toast appears and the screen closes. A reply
 * that throws while being parsed shows a failure toast instead.
 */
package com.zy.calendar.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.bean.BaseBean;
import com.zy.calendar.databinding.ActivityFkBinding;

import net.ApiClient2;

public class FkActivity extends BasicBaseActivity<ActivityFkBinding> {

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.tvB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only et1 is required; et2 may be empty.
                if (TextUtils.isEmpty(viewBinding.et1.getText())) {
                    Toast.makeText(FkActivity.this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuffer stringBuffer = new StringBuffer();
                // The two fields are joined with no separator, so "abc" and "123" become "abc123".
                stringBuffer.append(viewBinding.et1.getText().toString())
                        .append(viewBinding.et2.getText().toString());

                submitFeedback(stringBuffer.toString());
            }
        });
    }

    @Override
    public void initData() {

    }

    public void submitFeedback(String content) {
        // The request body is a fastjson object, while the reply is parsed with Gson.
        JSONObject params = new JSONObject();
        params.put("content", content);

        ApiClient2.getInstance().request("api/bus/addFeedback", params, new ApiClient2.ResponseCallback() {
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(result, BaseBean.class);
                    // A reply with any other code leaves the screen open and shows no message.
                    if (bean.getCode() == 200) {
                        Toast.makeText(FkActivity.this, "反馈成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(FkActivity.this, "反馈失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
