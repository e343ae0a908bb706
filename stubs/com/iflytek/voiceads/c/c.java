/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads.c;

import android.webkit.JsPromptResult;

/** Callback of the ad web view's chrome client. */
public interface c {
    void a(String url, String message, String defaultValue, JsPromptResult result);

    void a(int progress);
}
