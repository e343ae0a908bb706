/*
 * Answers network questions through the Android connectivity service. a(Context) reports whether
 * an available active network exists once the permission checks pass. a(Context, NetworkInfo)
 * turns the active network into a short lowercase label, and takes the subtype text from
 * a(NetworkInfo) so that an unmatched mobile network whose subtype contains LTE is labelled 4g.
 */
package com.iflytek.voiceads.g;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class p {

	public static boolean a(Context context) {
		boolean result = false;
		// Logs and returns false when either permission is missing. Otherwise the result
		// depends on whether an active network exists and is available.
		if (!m.a(context, Manifest.permission.INTERNET) ||
				!m.a(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
			l.c("Ad_Android_SDK", "INTERNET and ACCESS_NETWORK_STATE permission must be enabled in AndroidManifest.xml");
		} else {
			NetworkInfo netinfo = ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			// getActiveNetworkInfo gives null when there is no default network, which leaves
			// result false.
			if (netinfo != null && netinfo.isAvailable())
				result = true;
		}
		return result;
	}

	/**
	 * 获取网络类型名称
	 */
	public static String a(Context context, NetworkInfo activeNetInfo) {
		String netString = "";
		try {
			if (activeNetInfo == null) {
				return netString;
			}
			int type = activeNetInfo.getType();
			switch (type) {
				case ConnectivityManager.TYPE_WIFI: {
					netString = "wifi";
					break;
				}
				default: {
					// Prefixes are tested in order on the lowercased extra info, so "CMNET"
					// becomes "cmnet" and "uniwap" shares the "3gwap" label; an extra such as
					// "internet" with detail "LTE;13" gives "4g", and any exception returns "".
					String extra = activeNetInfo.getExtraInfo().toLowerCase();
					String detail = a(activeNetInfo);

					if (TextUtils.isEmpty(extra)) {
						break;
					} else if (extra.startsWith("3gwap") || extra.startsWith("uniwap")) {
						netString = "3gwap";
					} else if (extra.startsWith("cmwap")) {
						netString = "cmwap";
					} else if (extra.startsWith("ctwap")) {
						netString = "ctwap";
					} else if (extra.startsWith("ctnet")) {
						netString = "ctnet";
					} else if (extra.startsWith("cmnet")) {
						netString = "cmnet";
					} else if (detail.contains("LTE")) {
						netString = "4g";
					} else {
						netString = extra;
					}
					break;
				}
			}
		} catch (Exception e) {
			return "";
		}
		return netString;
	}

	/**
	 * 获取子网络类型名称
	 */
	public static String a(NetworkInfo activeNetInfo) {
		String netString = "";
		try {
			// 参数验证
			if (activeNetInfo == null) {
				return netString;
			}
			// 识别网络类型
			int type = activeNetInfo.getType();
			if (type == ConnectivityManager.TYPE_WIFI) {
				return netString;
			}
			// 获取详细数据
			String detail = "" + activeNetInfo.getSubtypeName();
			int subType = activeNetInfo.getSubtype();
			// The "" prefix above turns a null subtype name into "null", so a mobile network
			// yields name;number, for example "LTE;13", while null or Wi-Fi input yields "".
			netString = detail + ";" + subType;
		} catch (Exception e) {
			return netString;
		}
		return netString;
	}
}
