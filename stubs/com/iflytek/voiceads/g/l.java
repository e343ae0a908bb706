/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads.g;

import android.util.Log;

public class l {
    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }
}
