/*
 * Gives MainActivity shared helpers: integer and string settings in its private preferences,
 * toasts, a share chooser, exit and notice dialogs, a network check and the screen size. The
 * activity and the current dialog are static so the static showDialog and the dialog callbacks can
 * reach them; each constructor call replaces the activity for every instance.
 */
package com.telrenex.weisujibuqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

public class QDShare
{
	static MainActivity ac;
	public SharedPreferences sp;
	public SharedPreferences.Editor e;
	static Dialog d;
	Display dis;
	WindowManager wm;

	public QDShare(MainActivity ac)
	{
		this.ac = ac;
		sp = ac.getPreferences(Activity.MODE_PRIVATE);
		// One editor is kept and each save commits it synchronously, so the value is written
		// before the call returns.
		e = sp.edit();
	}
	//测试网络
	public boolean isNet()
	{
		ConnectivityManager cm = (ConnectivityManager) ac.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if(ni!=null && ni.isConnected())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void save(String key,int value)
	{
		e.putInt(key,value);
		e.commit();
	}
	public int read(String Key,int moren)
	{
		// moren is returned when the key has never been saved.
		return sp.getInt(Key,moren);
	}
	public void saveStr(String key,String value)
	{
		e.putString(key,value);
		e.commit();
	}
	public String readStr(String Key,String moren)
	{
		return sp.getString(Key,moren);
	}
	public void initShare(String title,String msg)
	{
		Intent i=new Intent(Intent.ACTION_SEND);
		i.setType("text/plain"); //文字        
		i.putExtra(Intent.EXTRA_SUBJECT, title);        
		i.putExtra(Intent.EXTRA_TEXT, msg);        
		ac.startActivity(Intent.createChooser(i, "请选择分享类型："));	
	}
	public void toast(String p,boolean isLong)
	{
		if(isLong)
		{
			Toast.makeText(ac,p,Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(ac,p,Toast.LENGTH_SHORT).show();
		}

	}
	//退出提示对话框
	public void showExit()
	{
		d= new AlertDialog.Builder(ac)
			.setTitle("退出提示").setMessage("你是否要退出《微软文2015》应用,结束正在阅读的内容或者再看一会？")
			.setPositiveButton("不想看了",new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which)
				{
					ac.exit();
				}
			})
			.setNegativeButton("再看一会",new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which)
				{
					d.dismiss();
					// Clearing p resets the double Back press in MainActivity, so the next Back
					// only warns again.
					ac.p = 0;
				}
			})
			.setCancelable(true).create();
		d.show();
	}
	//提示对话框
	public static void showDialog(String s,String m,String tip)
	{
		d = new AlertDialog.Builder(ac)
			.setTitle(s).setMessage(m)
			.setPositiveButton(tip, new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which)
				{
					d.dismiss();
					// The button dismisses the dialog and opens the settings screen through
					// initSet.
					ac.initSet();
				}
			}).create();
		d.show();
	}

	//获取屏幕宽高
	public void getWH()
	{
		wm = (WindowManager) ac.getSystemService(Context.WINDOW_SERVICE);
		dis = wm.getDefaultDisplay();
		// Writes straight into the activity's fields; initMain relies on he being set here first.
		ac.w = dis.getWidth();
		ac.he = dis.getHeight();
	}
}
