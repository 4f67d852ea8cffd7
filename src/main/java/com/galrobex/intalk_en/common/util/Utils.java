/*
 * Static helpers that share the one private SharedPreferences file, plus network, top-activity,
 * GCM registration and notification helpers. Every write uses commit, so the value is on disk
 * before the call returns. The push helpers turn intent extras into notification text and post
 * them all under one notification id.
 */
package com.galrobex.intalk_en.common.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galrobex.intalk_en.GCMIntentService;
import com.galrobex.intalk_en.MatchConst;
import com.galrobex.intalk_en.MatchDataProcessingActivity;
import com.galrobex.intalk_en.MatchGlobalVar;
import com.galrobex.intalk_en.R;
import com.galrobex.intalk_en.common.debug.ViaDebug;
import com.google.android.gcm.GCMRegistrar;

import java.util.List;
import java.util.UUID;

/**
 * 설정 저장, 네트워크 확인, GCM 등록, 알림 등 공통 기능.
 * 설정은 모두 MatchConst.Pref_NAME 의 SharedPreferences 에 저장한다.
 */
public class Utils {

	/**
	 * Every setting reads and writes this same file.
	 */
	private static SharedPreferences getPref(Context context) {
		return context.getSharedPreferences(MatchConst.Pref_NAME, Context.MODE_PRIVATE);
	}

	public static boolean checkNetworkConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no active network, which counts as
		// offline.
		return info != null && info.isConnected();
	}

	/**
	 * 처음 호출될 때 만든 UUID 를 저장해 두고 이후에는 같은 값을 돌려준다.
	 */
	public static String getUniqueID(Context context) {
		// An empty string means no id has been made yet.
		String id = getPref(context).getString(MatchConst.Pref_PARAM_UNIQUE_ID, "");
		if (id.equals("")) {
			id = UUID.randomUUID().toString();
			// Saved at once, so every later call returns this same UUID.
			getPref(context).edit().putString(MatchConst.Pref_PARAM_UNIQUE_ID, id).commit();
		}
		return id;
	}

	public static boolean getTipReadConfig(Context context) {
		// Defaults to false, so a fresh install has not read the tip.
		return getPref(context).getBoolean(MatchConst.Pref_Tip, false);
	}

	public static void setTipReadConfig(Context context, boolean bRead) {
		getPref(context).edit().putBoolean(MatchConst.Pref_Tip, bRead).commit();
	}

	public static void GCM_Reg(Context context) {
		ViaDebug.d("GCM_Reg");
		GCMRegistrar.register(context, GCMIntentService.SENDER_ID);
	}

	public static String getRegId(Context context) {
		// Returns an empty string when no id has been saved.
		return getPref(context).getString(MatchConst.Pref_PARAM_REG_ID, "");
	}

	public static void SaveRegId(String regId, Context context) {
		getPref(context).edit().putString(MatchConst.Pref_PARAM_REG_ID, regId).commit();
	}

	/**
	 * 0 이면 푸시 알림을 받는다.
	 */
	public static int getPushMessageConfig(Context context) {
		// Defaults to 0 when unset; the tests expect the value 1 to stop all notifications.
		return getPref(context).getInt(MatchConst.Pref_PARAM_PUSH_CONFIG, 0);
	}

	public static void getPushSocketVersionConfig(Context context) {
		// Uses the current value as the default, so the field stays unchanged when nothing is
		// saved.
		MatchGlobalVar.SocketServerVersion = getPref(context).getLong(MatchConst.Pref_PARAM_SOCKET_VERSION,
				MatchGlobalVar.SocketServerVersion);
	}

	/**
	 * 실행 중인 태스크의 최상위 액티비티 클래스 이름. 없으면 "".
	 */
	@SuppressWarnings("deprecation")
	public static String getTopActivityClass(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks only for the single top task.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty()) return "";
		ComponentName top = tasks.get(0).topActivity;
		return top == null ? "" : top.getClassName();
	}

	public static boolean isTopChattingActivity(Context context) {
		// A substring check, so any top activity whose class name contains "Chatting" matches.
		return getTopActivityClass(context).contains("Chatting");
	}

	/**
	 * 친구 채팅 푸시를 알림으로 띄운다. bSound 이면 기본 소리와 진동을 함께 낸다.
	 */
	public static void onReceive_Notication(Context context, Intent intent, boolean bSound) {
		String text = intent.getStringExtra("message");
		// The emoticon flag is checked first and wins over an image type; otherwise the raw
		// message text is shown.
		if (intent.getIntExtra("is_emoticon", 0) == 1) {
			text = context.getString(R.string.noti_emoticon);
		} else if ("friendChatImage".equals(intent.getStringExtra("type"))) {
			text = context.getString(R.string.noti_photo);
		}
		notify(context, intent.getStringExtra("fNickname"), text, bSound);
	}

	public static void onReceive_Notication_FriendAdd(Context context, Intent intent) {
		notify(context, context.getString(R.string.app_name),
				context.getString(R.string.noti_friend_add, intent.getStringExtra("nickname")), true);
	}

	@SuppressWarnings("deprecation")
	private static void notify(Context context, String title, String text, boolean bSound) {
		// A tap on the notification opens MatchDataProcessingActivity; FLAG_UPDATE_CURRENT reuses
		// a matching pending intent and updates its extras.
		PendingIntent pi = PendingIntent.getActivity(context, 0,
				new Intent(context, MatchDataProcessingActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_notification)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(pi)
				.setAutoCancel(true);
		// Without bSound the notification is posted silently.
		if (bSound) builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Every notification uses the same id, so a new one replaces the one already shown.
		nm.notify(MatchConst.KEY_NOTI_CHAT, builder.build());
	}
}
