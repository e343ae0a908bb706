/*
 * Wraps a SoundPool of up to 20 music streams: addArc loads resource r under the caller's key i,
 * and playArc plays that sound once at full volume.
 */
package com.telrenex.weisujibuqi;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class Audio
{
	// 初始化SoundPool
	SoundPool sp;
	
	// MAP
	HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
	MediaPlayer p;
	MainActivity ac;
	
	// 初始化声音池
	public Audio(MainActivity ac)
	{
		this.ac = ac;
		initSoundPool();
	}
	
	// 设置声音池
	@SuppressWarnings("deprecation")
	public void initSoundPool()
	{
		sp = new SoundPool(20, AudioManager.STREAM_MUSIC, 100);
	}
	
	// 添加声音到池
	public void addArc(int i, int r)
	{
		map.put(i, sp.load(ac, r, 1));
	}
	
	// 播放声音池声音
	public void playArc(int i)
	{
		// i must have been registered with addArc first.
		sp.play(map.get(i), 1, 1, 1, 0, 1);
	}
}
