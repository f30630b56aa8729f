// Stand-in for the tracker SDK's identity bind callback (not served).
package com.bytedance.applog.oneid;

public interface IDBindCallback {
    void onSuccess(String oneId);

    void onFail(int code, String message);
}
