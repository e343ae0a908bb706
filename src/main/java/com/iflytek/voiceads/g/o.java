/*
 * Delivers ad load results on the main thread: a(int, Object) can be called from any thread and
 * queues a message, and handleMessage passes a list for what 0 or an AdError for what 1 to the
 * listener given through a(IFLYNativeListener).
 */
package com.iflytek.voiceads.g;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYNativeListener;

import java.util.List;

/** 主线程消息中转 */
public class o extends Handler
{

	public o()
	{
		super(Looper.getMainLooper());
	}

	public void a(int msgWhat, Object obj)
	{
		Message msg = this.obtainMessage(msgWhat, obj);
		this.sendMessage(msg);
	}

	private IFLYNativeListener listener;

	public void a(IFLYNativeListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		    // 加载成功
		    case 0:
			    listener.onADLoaded((List) msg.obj);
			    break;

		    // 加载失败
		    case 1:
			    listener.onAdFailed((AdError) msg.obj);
			    break;
		    default:
			    break;
		}
	}

}
