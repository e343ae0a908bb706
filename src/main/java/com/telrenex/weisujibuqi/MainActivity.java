/*
 * Runs a step counter screen. h1 receives messages that tick the clock, sample the x reading of su
 * and refresh the derived figures. The start button toggles isStart, which gates the clock, and
 * pauses or resumes the sensor with it. The menu panel is hidden by moving it to y = he, the
 * screen height, and shown at he/2, with state tracking which. Settings are kept through QDShare.
 */
package com.telrenex.weisujibuqi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity
{
	/**
	 * Screen width and height in pixels, written by QDShare.getWH during initad.
	 */
	int he;
	int w;	
	Audio play;
	QDShare sh;
	public static int currLevelID = 0;
	public static int tizhong = 0;
	public static int buchang = 0;

	Button menu,setup,reset,start,close,add1,add2,jian1,jian2;
	TextView bufen,time,power,sudu,xingcheng,y_bushu,y_sudu,step;
	TimeThread tt;
	boolean isStart = false;
	LinearLayout menu_all;
	SensorUse su;
	int init = 0;
	XunFei ad;
	int y_bu = 80,y_su = 10;
	/**
	 * 1 while the menu panel is shown at he/2, 0 once it has been moved back to he.
	 */
	int state;
	Handler h1 = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case 0:
					if(isStart)//时间
					{						
						time();
					}
					break;
				case 1:
					updateSensor();
					break;
				case 2:
					// Rates use steps, the count since the last refresh, and totals use all. With
					// steps 3, all 50, tizhong 60 and one_step_dis 20: bufen 60, sudu 0.72,
					// xingcheng 10.0 and power 621.6; steps is then cleared for the next interval.
					bufen.setText(""+steps*20);
					sudu.setText(""+(float)(steps*one_step_dis)/100*1.2f);
					power.setText(""+tizhong*1.036f*all*one_step_dis/100);
					xingcheng.setText(""+(float)all*one_step_dis/100);
					steps = 0;
					break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// initad must run first: it creates ad and sets he through getWH, and initMain uses both.
		initad();
		initMain();
	}


	private void initad()
	{
		su = new SensorUse(this);
		play = new Audio(this);
		ad = new XunFei(this);
		cha();
		sh = new QDShare(this);
		sh.getWH();
		buchang = sh.read("buchang",0);
		tizhong = sh.read("tizhong",0);
		y_su = sh.read("y_su",10);
		y_bu = sh.read("y_bu",80);
		tt = new TimeThread(this);
		tt.start();
		init = sh.read("init",0);
		// The init flag lets the usage dialog appear only while no init value of 1 is stored; its
		// button opens SetActivity.
		if(init==0)
		{
			sh.showDialog("使用提示","为更准确实现记步，测量速度，行程，体能消耗等相关功能，请进入设置进行相关的设置，因灵敏度不同可能造成技术不准确等问题，建议在散步，快步行走跑步等运动前先使手机静止，准备好后点菜单-开始，之后再开始运动，更改不同运动模式体验更多乐趣，我的博客:http://blog.example/stepcounter","进入设置");
			sh.save("init",1);
		}
	}



	@SuppressLint("NewApi")
	private void initMain()
	{
		setContentView(R.layout.main);
		ad.createBannerAd();
		menu_all = (LinearLayout)findViewById(R.id.menu_all);
		// Because he is the screen height, the panel starts just below the visible area.
		menu_all.setY(he);
		menu = (Button)findViewById(R.id.menu);
		add1 = (Button)findViewById(R.id.add1);
		add2 = (Button)findViewById(R.id.add2);
		jian1 = (Button)findViewById(R.id.jian1);
		jian2 = (Button)findViewById(R.id.jian2);
		bufen = (TextView)findViewById(R.id.bufen);
		sudu = (TextView)findViewById(R.id.sudu);
		time = (TextView)findViewById(R.id.time);
		xingcheng = (TextView)findViewById(R.id.xingcheng);
		power = (TextView)findViewById(R.id.power);
		y_sudu = (TextView)findViewById(R.id.y_sudu);
		y_bushu = (TextView)findViewById(R.id.y_bushu);
		y_sudu.setText(""+y_su);
		y_bushu.setText(""+y_bu);
		step = (TextView)findViewById(R.id.step);
		add1.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					y_su++;
					sh.save("y_su",y_su);
					y_sudu.setText(""+y_su);
				}
			});
		jian1.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					y_su--;
					sh.save("y_su",y_su);
					y_sudu.setText(""+y_su);
				}
			});
		add2.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					y_bu = y_bu + 5;
					sh.save("y_bu",y_bu);
					y_bushu.setText(""+y_bu);
				}
			});
		jian2.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					y_bu = y_bu - 5;
					sh.save("y_bu",y_bu);
					y_bushu.setText(""+y_bu);
				}
			});
			menu.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v)
					{
						initMenu();
						cha();
					}
			   		});
	}
	float[] qd = new float[]{-0.4f ,-0.5f,-1.6f,-0.7f,-0.8f,-0.9f};
	int all=0;
	float inX=0,currX=0;
	int sudu_bu = 0,steps = 0;
	protected void updateSensor()
	{
		// Only one call in 61 samples the sensor: n counts up from 0 and the call that finds it at
		// 60 samples and resets it.
		if(n<60)
		{
			n++;
		}
		else
		{
			n = 0;
			inX = su.x;
			// A step counts when x drops by more than the threshold for the current level.
			// currLevelID must stay within 0 to 5.
			if(inX-currX<qd[currLevelID])
			{
				// Example at level 0: a previous sample of 0.2 and a new one of -0.3 differ by
				// -0.5, which is below -0.4, so one step is counted.
				all = all + 1;
				step.setText(""+all);
				steps++;
			}
			currX = su.x;
		}
	}

	int n = 0;
	@SuppressLint("NewApi")
	protected void initMenu()
	{
		// Listeners are bound again each time the menu opens, replacing the earlier ones.
		start = (Button)findViewById(R.id.start);
		reset = (Button)findViewById(R.id.reset);
		setup = (Button)findViewById(R.id.setup);
		close = (Button)findViewById(R.id.close);
		start.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					cha();
					// restart runs before the toggle, so both starting and stopping clear the
					// counters and the display.
					restart();
					if(isStart)
					{
						su.pause();
						isStart = false;
						start.setText("开始");
					}
					else
					{
						su.resume();
						isStart = true;
						start.setText("停止");
					}
				}
			});
		reset.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					cha();
					restart();
				}
			});
			setup.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v)
					{
						initSet();
						cha();
					}
				});
			close.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v)
					{
						exit();
					}
				});
			// Half the screen height brings the panel into view; state 1 lets Back and Menu hide
			// it again.
			menu_all.setY(he/2);
			state = 1;
	}
	public void initSet()
	{
		Intent i = new Intent();
		i.setClass(this,SetActivity.class);
		startActivity(i);
	}
	/**
	 * h, f and m are the hour, minute and second counters that time() advances and formats.
	 */
	int h = 0,f = 0,m = 0;
	String s_h = "",s_f = "",s_m = "";
	int p = 0;
	protected void time()
	{
		// Seconds and minutes roll over after 59; the hour counter runs to 60.
		if(m<59)
		{
			m++;
		}
		else
		{
			m = 0;
			if(f<59)
			{
				f++;
			}
			else
			{
				f = 0;
				if(h<60)
				{
					h++;
				}
				else
				{
					// At 60:59:59 the next tick clears all counters and the display through
					// restart.
					h = 0;
					m = 0;
					f = 0;
					restart();
				}
			}
		}
		// Each part is zero-padded to two digits, so 65 ticks from zero show 00:01:05.
		if(m<10)
		{
			s_m = "0"+m;
		}
		else
		{
			s_m = ""+m;
		}
		if(f<10)
		{
			s_f = "0"+f;
		}
		else
		{
			s_f = ""+f;
		}
		if(h<10)
		{
			s_h = "0"+h;
		}
		else
		{
			s_h = ""+h;
		}
		time.setText(s_h+":"+s_f+":"+s_m);
	}
	private void restart()
	{
		bufen.setText(""+"0");
		sudu.setText(""+"0");
		step.setText(""+"0");
		power.setText(""+"0");
		time.setText(""+"00:00:00");
		xingcheng.setText(""+"0");
		steps = 0;
		h = 0;
		f = 0;
		m = 0;
		s_h = "";
		s_f = "";
		s_m = "";
		all = 0;
	}
	public void cha()
	{
		ad.cha();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			// Any touch that reaches the activity hides the panel, provided it is shorter than the
			// screen.
			if(menu_all.getHeight()<he)
			{
				menu_all.setY(he);
				state = 0;
			}
		}
		return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			if(state==1)
			{
				if(menu_all.getHeight()<he)
				{
					menu_all.setY(he);
					state = 0;
				}
			}
			else
			{
				// The first Back press only warns. The second exits, unless p has been reset to 0
				// two seconds after the warning.
				if(p==0)
				{
					p=1;
					sh.toast("再点一次退出应用",false);
					// p is also cleared by the cancel button of QDShare.showExit.
					h1.postDelayed(new Runnable(){
							public void run()
							{
								p = 0;
							}
						},2000);
				}
				else
				{
					su.pause();
					exit();
				}
			}
		}
		else if(keyCode==KeyEvent.KEYCODE_MENU)
		{
			if(state==1)
			{
				menu_all.setY(he);
				state = 0;
			}
			else
			{
				initMenu();
			}
		}
		// Back and Menu are always reported as handled, so the system never finishes the activity
		// on Back.
		return keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_MENU||super.onKeyDown(keyCode,event);
	}
	@Override
	public void finish()
	{
		super.finish();
	}
	public void exit()
	{
		// System.exit ends the process without the remaining lifecycle callbacks, so the static
		// settings are saved first.
		sh.save("buchang",buchang);
		sh.save("tizhong",tizhong);
		System.exit(0);	
	}
	@Override
	public void onResume()
	{
		super.onResume();
		// The sensor resumes only if counting was active.
		if(isStart)
		{
			su.resume();
		}
	}
	@Override
	public void onPause()
	{
		super.onPause();
	}
	@Override
	protected void onDestroy()
	{
		// Stops TimeThread and blocks until it has ended before stopping the sensor.
		if(tt.isAlive())
		{
			try
			{
				tt.interrupt();
				tt.join();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		su.pause();
		super.onDestroy();
	}

	public void toast(String p)
	{
		Toast.makeText(this,p,Toast.LENGTH_LONG).show();
	}

	int one_step_dis = 20;
}
