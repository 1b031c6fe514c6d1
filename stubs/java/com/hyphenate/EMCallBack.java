// Stand-in for the Easemob IM SDK's EMCallBack (the SDK is not served): the callback of an IM call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onProgress(int progress, String status);

    void onError(int code, String message);
}
