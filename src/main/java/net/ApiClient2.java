package net;

import com.alibaba.fastjson.JSONObject;
import com.zy.calendar.R;
import com.zy.calendar.base.BaseApplication;

import apputil.ApiClient;

/**
 * POSTs JSON to the backend (setting backend_url); answers on the main thread, a non-2xx status or
 * an IO error goes to onFailure.
 */
public class ApiClient2 {
    public interface ResponseCallback {
        void onFailure(String error);

        void onSuccess(String result);
    }

    private static final ApiClient2 INSTANCE = new ApiClient2();

    public static ApiClient2 getInstance() {
        return INSTANCE;
    }

    public void request(String path, JSONObject params, ResponseCallback callback) {
        String url = BaseApplication.context.getString(R.string.backend_url) + path;
        ApiClient.send(url, params.toJSONString(), new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onFailure(errorMessage);
            }
        });
    }
}
