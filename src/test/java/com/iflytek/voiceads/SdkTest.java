/*
 * Exercises the ad SDK's network helpers, result handler and web clients under Robolectric, with
 * shadows for connectivity, permissions, the main looper and WebView. Calls implements both web
 * callback interfaces and the native listener, and writes each callback as one log line, so a test
 * can assert the exact order and content of callbacks by comparing the log's toString. Each test
 * builds its own Calls and SDK object, so no state passes between tests.
 */
package com.iflytek.voiceads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.iflytek.voiceads.g.o;
import com.iflytek.voiceads.g.p;
import com.iflytek.voiceads.h.a;
import com.iflytek.voiceads.h.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    /** Records each callback of the SDK's web listeners as one line. */
    static class Calls implements com.iflytek.voiceads.c.c, com.iflytek.voiceads.c.d, IFLYNativeListener {
        /**
         * Entries are kept in call order, and tests compare log.toString(), which prints them as
         * [first, second].
         */
        final List<String> log = new ArrayList<>();
        /**
         * Holds the last object passed to onADLoaded or onAdFailed, so a test can check identity
         * with assertSame.
         */
        Object got;

        public void a(String url, String message, String defaultValue, JsPromptResult result) {
            log.add("prompt " + url + " " + message + " " + defaultValue);
        }

        public void a(int progress) {
            log.add("progress " + progress);
        }

        public void a() {
            log.add("started");
        }

        public void b() {
            log.add("finished");
        }

        public void a(int errorCode, String description) {
            log.add("error " + errorCode + " " + description);
        }

        public void a(WebView view, String url) {
            log.add("url " + url);
        }

        public void onADLoaded(List ads) {
            got = ads;
            // Records whether delivery ran on the main looper's thread; the native test expects
            // true.
            log.add("loaded on main " + (Looper.myLooper() == Looper.getMainLooper()));
        }

        public void onAdFailed(AdError error) {
            got = error;
            log.add("failed");
        }
    }

    /**
     * Builds a connected NetworkInfo of the given type and subtype; subtype name and extra info
     * are set afterwards because newInstance takes neither.
     */
    static NetworkInfo network(int type, int subtype, String subtypeName, String extra) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype,
                true, NetworkInfo.State.CONNECTED);
        info.setSubtype(subtype, subtypeName);
        shadowOf(info).setExtraInfo(extra);
        return info;
    }

    @Test
    public void networkCheckNeedsBothPermissionsAndANetwork() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Starts from the passing case, then removes one condition at a time and restores it
        // before the next, so each false result comes from that condition alone.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(p.a(app));
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertFalse(p.a(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf(app).denyPermissions(Manifest.permission.INTERNET);
        assertFalse(p.a(app));
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(p.a(app));
    }

    @Test
    public void networkTypeNames() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("wifi", p.a(context, network(ConnectivityManager.TYPE_WIFI, 0, "", "\"home\"")));
        // A mobile network with subtype 0 is expected to yield its extra info in lower case.
        assertEquals("cmnet", p.a(context, network(ConnectivityManager.TYPE_MOBILE, 0, "", "CMNET")));
        NetworkInfo lte = network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, "LTE", "internet");
        assertEquals("4g", p.a(context, lte));
        // 13 is TelephonyManager.NETWORK_TYPE_LTE, so the one-argument form is expected to join
        // subtype name and number with a semicolon.
        assertEquals("LTE;13", p.a(lte));
        // A null network must give the empty string rather than throw.
        assertEquals("", p.a(context, null));
    }

    @Test
    public void nativeResultsReachTheListenerOnTheMainLooper() {
        Calls calls = new Calls();
        o handler = new o();
        handler.a(calls);
        List<String> ads = Collections.singletonList("ad");
        handler.a(0, ads);
        // Nothing is logged before the looper runs, so the result has to be posted to the main
        // looper rather than delivered on the calling thread.
        assertTrue(calls.log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded on main true]", calls.log.toString());
        assertSame(ads, calls.got);
        AdError error = new AdError();
        // assertSame checks that the very AdError passed in reaches onAdFailed.
        handler.a(1, error);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(error, calls.got);
    }

    @Test
    public void chromeClientKeepsProgressAndHandsOnPrompts() {
        Calls calls = new Calls();
        a chrome = new a(calls);
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        chrome.onProgressChanged(view, 40);
        assertEquals(40, chrome.a());
        // The prompt result is null; Calls never reads it, and the call must still return true.
        assertTrue(chrome.onJsPrompt(view, "http://ad.test/", "ask", "no", null));
        assertEquals("[progress 40, prompt http://ad.test/ ask no]", calls.log.toString());
    }

    @Test
    public void webClientReportsPagesRedirectsInterceptsAndErrors() {
        Calls calls = new Calls();
        b client = new b(calls);
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        client.onPageStarted(view, "http://ad.test/1", null);
        // The override is expected to return true and load the URL into the same WebView itself.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://ad.test/2"));
        assertEquals("http://ad.test/2", shadowOf(view).getLastLoadedUrl());
        client.onPageFinished(view, "http://ad.test/1");
        assertFalse(client.a());
        client.onPageFinished(view, "http://ad.test/2");
        // Only after the second page finishes does a() turn true, and only one finished line is
        // logged for the two calls.
        assertTrue(client.a());
        client.a(true);
        client.shouldOverrideUrlLoading(view, "http://ad.test/3");
        client.shouldOverrideUrlLoading(view, "http://ad.test/4");
        // After a(true) the log gets a url line for /3 but not for /4, although /4 is still the
        // last URL loaded.
        assertEquals("http://ad.test/4", shadowOf(view).getLastLoadedUrl());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; code and description are expected to reach the
        // listener unchanged.
        client.onReceivedError(view, -2, "offline", "http://ad.test/4");
        assertEquals("[started, finished, url http://ad.test/3, error -2 offline]", calls.log.toString());
    }
}
