/*
 * Thin wrappers that pass messages to android.util.Log only when BuildConfig.DEBUG is true, so
 * release builds log nothing. Overloads without a tag use "Intalk", and both Log overloads write
 * at info level.
 */
package com.galrobex.intalk_en.common.debug;

import android.util.Log;

import com.galrobex.intalk_en.BuildConfig;

/**
 * 디버그 빌드에서만 android.util.Log 로 출력한다.
 */
public class ViaDebug {
	private static final String TAG = "Intalk";

	public static void v(String tag, String msg) {
		if (BuildConfig.DEBUG) Log.v(tag, msg);
	}

	public static void d(String msg) {
		if (BuildConfig.DEBUG) Log.d(TAG, msg);
	}

	public static void w(String tag, String msg) {
		if (BuildConfig.DEBUG) Log.w(tag, msg);
	}

	public static void w(String msg) {
		w(TAG, msg);
	}

	public static void e(String tag, String msg) {
		if (BuildConfig.DEBUG) Log.e(tag, msg);
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void Log(String msg) {
		Log(TAG, msg);
	}

	public static void Log(String tag, String msg) {
		if (BuildConfig.DEBUG) Log.i(tag, msg);
	}
}
