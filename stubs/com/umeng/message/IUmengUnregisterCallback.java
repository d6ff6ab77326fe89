// Stand-in for IUmengUnregisterCallback of the older Umeng push SDK (the served push 6.0.1 has
// none): told when push is switched off for the device. Written from this app's callers.
package com.umeng.message;

public interface IUmengUnregisterCallback {

    void onUnregistered(String registrationId);
}
