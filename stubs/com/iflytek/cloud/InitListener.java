// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): told when the recognizer is
// ready (code 0). Written from this app's callers.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
