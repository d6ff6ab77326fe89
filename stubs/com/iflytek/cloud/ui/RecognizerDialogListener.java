// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): gets the dialog's results
// (isLast on the final one) or its error. Written from this app's callers.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
