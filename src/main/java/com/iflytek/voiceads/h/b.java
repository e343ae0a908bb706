/*
 * Steers WebView navigation with three flags that onPageStarted clears: a marks a page that
 * finished, b marks a link followed before the page finished, and c, set through a(boolean), sends
 * the next link to the listener instead of loading it. Starts, errors, intercepted links and
 * finishes not marked by b are reported to the listener.
 */
package com.iflytek.voiceads.h;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iflytek.voiceads.c.d;
import com.iflytek.voiceads.util.l;

public class b extends WebViewClient {

	protected boolean a = false;
	protected boolean b = false;
	protected boolean c = false;
	private d listener;

	public b(d listener) {
		super();
		this.listener = listener;
	}

	public void a(boolean intercept) {
		this.c = intercept;
	}

	public boolean a() {
		return a;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		l.d("Ad_Android_SDK", "onPageFinished ---------" + b);
		if (!b) {
			a = true;
		}

		// While b is set, the finish is not reported and b is cleared, so only a finish with no
		// pending early link calls listener.b().
		if (a && !b) {
			listener.b();
		} else {
			b = false;
		}

		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		a(false);
		a = false;
		b = false;

		listener.a();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		listener.a(errorCode, description);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// The default handling cancels the load, and the error is then reported with code -1.
		super.onReceivedSslError(view, handler, error);
		listener.a(-1, error.toString());
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		l.d("Ad_Android_SDK", "shouldOverrideUrlLoading--" + c
				+ a);
		if (c) {
			a(false);
			listener.a(view, url);
		} else {
			if (!a) {
				b = true;
			}
			a = false;
			if (!c) {
				view.loadUrl(url);
				l.d("Ad_Android_SDK", "shouldOverrideUrlLoading click=false");
			}
		}
		// Returning true keeps the WebView from loading the URL by itself; either the listener
		// takes it or loadUrl above loads it in this view.
		return true;
	}
}
