// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): one recognition result, as
// the JSON text of the dictation ("iat") format: {"sn":..,"ls":..,"ws":[{"cw":[{"w":".."}]}]}.
// Written from this app's callers.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
