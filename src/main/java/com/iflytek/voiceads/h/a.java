/*
 * Tracks a WebView's load progress and passes JavaScript prompts and progress changes to the
 * callback given at construction; a() returns the last progress value, which starts at 0.
 */
package com.iflytek.voiceads.h;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.iflytek.voiceads.c.c;

public class a extends WebChromeClient {

    private int progress;

    private c callback;

    public a(c callback) {
        super();
        this.callback = callback;
    }

    private void setProgress(int progress) {
        this.progress = progress;
    }

    public int a() {
        return this.progress;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        callback.a(url, message, defaultValue, result);
        // Returning true stops the WebView from showing its own prompt dialog, so the
        // JsPromptResult handed to the callback has to be confirmed or cancelled there.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        setProgress(newProgress);
        callback.a(newProgress);
    }

}
