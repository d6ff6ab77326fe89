// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): a recognition error.
// Written from this app's callers.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(String description) {
        super(description);
    }
}
