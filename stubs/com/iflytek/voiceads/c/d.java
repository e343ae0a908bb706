/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads.c;

import android.webkit.WebView;

/** Listener of the ad web view's page events. */
public interface d {
    void a();

    void b();

    void a(int errorCode, String description);

    void a(WebView view, String url);
}
