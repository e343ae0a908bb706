/* Stand-in for the iFlytek voiceads ad SDK, which no registry serves: only the members this project calls. */
package com.iflytek.voiceads.util;

import android.util.Log;

public class l {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
