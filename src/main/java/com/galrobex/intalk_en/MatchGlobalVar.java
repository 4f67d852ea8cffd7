/*
 * Application subclass that acts as the process-wide store for the chat client. Most state lives
 * in public static fields, which code reads and writes directly or through thin static getters and
 * setters. One instance field holds the SocketClient. SocketStart, SocketIsConnection and
 * SocketClose all check whether New_SOCKET is null, so the field holds at most one client at a
 * time. onCreate loads the push socket version config and then runs GCM registration.
 */
package com.galrobex.intalk_en;

import android.app.Application;

import com.galrobex.intalk_en.common.debug.ViaDebug;
import com.galrobex.intalk_en.common.util.Utils;
import com.galrobex.intalk_en.service.SocketClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatchGlobalVar extends Application {
	private String TAG = "MatchGlobalVar";
	
	public static boolean isTStoreFeature = false;
	
	public static boolean isDataInsert = false;

	public static String socketAuth = "";
	public static String socketChatNum = "";
	public static long SocketServerVersion = 1000L;
	public static long socketActTime = 0L;
	public static long socketChatRetTime = 0L;
	public static long socketChatSendTime = 0L;
	public static boolean isServerCheck = false;
	
	public static int systemAlert = -1;
	
	public static String BadMessage = "";
	public static long BadMessageCount = 0;
	public static long BadMessageLimit = 5;
	public static long BadReportCount = 5;
	public static long BadApplyCount = 6;
	public static boolean BadApplyUser = false;
	
	public static long PlayReportCount = 0;
	public static long PlayReportLimit = 5;
	public static boolean isPlayReportChange = false;
	public static long PlayReportCountInitCount = 0;
	public static long PlayReportCountInitLimit = 3;
	public static boolean isPlayReport = false; //Play Report 확인 여부
	
	/**
	 * Instance field, not static, so it is reached through the Application object. It is null
	 * until a client is started and again after SocketClose.
	 */
	public SocketClient New_SOCKET;
	public static final long SocketInterestVersion = 1412586895L;
	public static final long SocketUpdateVersion = 2000L;
	
	public static final String New_SOCKET_LOGIN = "login";
	public static final String New_SOCKET_STATE = "state";
	public static final String New_SOCKET_MATCHING = "matching";
	public static final String New_SOCKET_MATCHING_OUT = "matchingOut";
	public static final String New_SOCKET_RANDOM_CHAT = "randomChat";
	public static final String New_SOCKET_FRIEND_CHATLIST = "friendChatList";
	public static final String New_SOCKET_FRIEND_CHAT = "friendChat";
	public static final String New_SOCKET_SERVER_CHECK = "serverCheck";
	public static final String New_SOCKET_CHAT_READ = "chatRead";
	public static final String New_SOCKET_CHAT_READ_ALL = "chatReadAll";
	public static final String New_SOCKET_CHECK = "check";
	public static final String New_SOCKET_PHOTOREQUEST = "photoReq";
	public static final String New_SOCKET_INTERESTREQ = "interestReq";
	public static final String New_SOCKET_INTERESTSAVE = "interestSave";
	public static final String New_SOCKET_PHOTOSAVE = "photoSave";
	public static final String New_SOCKET_NICKNAMESAVE = "nicknameSave";
	
	public static final String New_SOCKET_FRIEND_APPLY = "friendApply";
	public static final String New_SOCKET_FRIEND_ACCEPT = "friendAccept";
	public static final String New_SOCKET_FRIEND_REJECT = "friendReject";
	public static final String New_SOCKET_FRIEND_DELETE = "friendDelete";
	public static final String New_SOCKET_FRIEND_REQUEST = "friendRequest";
	public static final String New_SOCKET_FRIEND_CODE_REQ = "friendCodeReq";
	public static final String New_SOCKET_FRIEND_CODEADD_REQ = "friendCodeAddReq";
	
	
	public static final String New_SOCKET_BADREPORT = "badReport";
	public static final String New_SOCKET_BADAPPLY = "badApply";
	
	public static final String New_SOCKET_MAKEBLOCK = "makeBlock";
	public static final String New_SOCKET_RELEASEBLOCK = "releaseBlock";
	
	
	public static final String New_SOCKET_KEY = "key";
	
	/**
	 * On the first call, while no client exists, this starts one, waits 500 ms and returns false
	 * without checking again. With a live connection it returns true at once. Otherwise it sets
	 * ReconnectCount to 0, waits 500 ms and returns isConnection() as it stands then. Each sleep
	 * blocks the calling thread for half a second.
	 */
	public boolean SocketIsConnection() {
		boolean bCheck = false;
		if(New_SOCKET == null){
			SocketStart();
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// Interruption only shortens the wait: it is logged and the method still returns
				// its result.
				ViaDebug.e("InterruptedException: "+e.getMessage());
			}
		}else if(New_SOCKET.isConnection()){
			bCheck = true;
		}else{
			New_SOCKET.ReconnectCount = 0;
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				ViaDebug.e("InterruptedException: "+e.getMessage());
			}
			bCheck = New_SOCKET.isConnection();
		}
		return bCheck;
	}
	
	/**
	 * The null check means repeated calls start nothing new. A client is created and executed only
	 * when none is held, with this Application passed to it.
	 */
	public void SocketStart(){
		if(New_SOCKET == null) {
			New_SOCKET = new SocketClient(this);
			New_SOCKET.execute();			
		}
	}
	
	/**
	 * Calls SocketInit before cancel(true), then clears the field so the next SocketStart or
	 * SocketIsConnection builds a fresh client. It does nothing when no client is held.
	 */
	public void SocketClose(){
		if(New_SOCKET != null) {
			New_SOCKET.SocketInit();
			New_SOCKET.cancel(true);
			New_SOCKET = null;			
		}
	}
	
	public static String[] ProfanityFilter = null;
	public static long    ProfanityFilterTime = 0;
	
	
	/**
	 * Per-instance chat state kept on the Application, unlike the statics around it. It starts as
	 * an empty string and zero.
	 */
	public String chattingFriendID = "";
	public long chattingFriendLastChatNum = 0l;
	
	public static String gStrServer_Id = null;
	
	public static final int REG_INIT = -1;
	public static final int REG_FAILED = 0;
	public static final int REG_PASS = 1;
	public static final int REG_CHANGE = 2;
	


	public static final int INTEREST1 = 1;
	public static final int INTEREST2 = 2;
	public static final int INTEREST3 = 3;
	public static final int INTEREST4 = 4;
	
	public static int nTotalInterestCount = 0;
	/**
	 * Arrays.asList returns a fixed-size list, so add or remove on it throws
	 * UnsupportedOperationException; set still works.
	 */
	public static List<String> listIconName = Arrays.asList("culture_language", "culture_man", "culture_movie", "culture_tv", "culture_woman",
			 																																																															 "life_food", "life_hobby", "life_leisure", "life_life", "life_music",
			 																																																															 "music_dj", "music_man", "music_music", "music_woman",
			 																																																															 "sports_baseball", "sports_basketball", "sports_soccer", "sports_sport", "sports_sportsman");
	/**
	 * Each interest slot is a shared, mutable StringBuilder that starts as a run of '0'
	 * characters. An edit made in place is seen by every reader of the static.
	 */
	public static StringBuilder strInterest1 = new StringBuilder("0000000000000000000000000000");
	public static StringBuilder strInterest2 = new StringBuilder("0000000000000000000000000000");
	public static StringBuilder strInterest3 = new StringBuilder("0000000000000000000000000000");
	public static StringBuilder strInterest4 = new StringBuilder("0000000000000000000000000000");
	/**
	 * Ints paired with the four interest slots, read through the static getters below; all start
	 * at 0.
	 */
	public static int interest1 = 0;
	public static int interest2 = 0;
	public static int interest3 = 0;
	public static int interest4 = 0;
	
	public static int getInterest1() {
		return interest1;
	}
	public static int getInterest2() {
		return interest2;
	}
	public static int getInterest3() {
		return interest3;
	}
	public static int getInterest4() {
		return interest4;
	}
	

	/**
	 * Private, so it is reached only through setFirstFlag and getFirstFlag; it starts false.
	 */
	private static boolean bFirst = false;
	/**
	 * Shared mutable lists created once at class load. Their contents last for the life of the
	 * process unless cleared.
	 */
	public static ArrayList<TopicMainList> gTopicMainListArrayList = new ArrayList<TopicMainList>();
	public static ArrayList<TopicList> gTopicListArrayList = new ArrayList<TopicList>();
	public static int topic_checked_count = 0;

	public static void setFirstFlag(boolean bSet) {
		bFirst = bSet;
	}
	
	public static boolean getFirstFlag() {
		return bFirst;
	}
	
	/**
	 * The counter has no bounds, so calling decreaseCheckCount past zero gives negative values.
	 * Increments and decrements must be paired, and initCheckCount called before a fresh
	 * selection.
	 */
	public static void initCheckCount() {
		topic_checked_count = 0;
	}
	public static void increaseCheckCount() {
		topic_checked_count++;
	}
	public static void decreaseCheckCount() {
		topic_checked_count--;
	}
	public static int getSelectedTopicCount() {
		return topic_checked_count;
	}
	
	public static boolean isUpdateUserInfoFlag = false;
	public static void setUpdateUserInfoFlag(boolean bSet) {
		isUpdateUserInfoFlag = bSet;
	}
	public static boolean getUpdateUserInforFlag() {
		return isUpdateUserInfoFlag;
	}
	
	
	/**
	 * Starts as the string "-1", not null, and setIntalkState replaces it whole.
	 */
	public static String state_Intalk = "-1";
	public static void setIntalkState(String state) {
		state_Intalk = state;
	}

	public static String getIntalkState() {
		return state_Intalk;
	}

	/**
	 * The field name matches the UserInfo type name, so in an expression the simple name UserInfo
	 * resolves to this field.
	 */
	public static UserInfo UserInfo = new UserInfo();
	public static String referenceURLString = null;
	
	/**
	 * No penalty by default, and PenaltyEndTime stays 0 until set.
	 */
	public static int PenaltyType = MatchConst.PENALTY_NONE;
	public static long PenaltyEndTime = 0;
	
	/**
	 * Defaults to "en"; setApkArea stores whatever string it is given, null included.
	 */
	public static String apkArea = "en";
	public static void setApkArea(String area) {
		apkArea = area;
	}
	
	public static String getApkArea() {
		return apkArea;
	}
	
	/**
	 * Starts at REG_INIT (-1). The other values are REG_FAILED 0, REG_PASS 1 and REG_CHANGE 2.
	 */
	public static int nStateReg = REG_INIT;
	public static void setStateRegId(int value) {
		nStateReg = value;
	}
	public static int getStateRegId() {
		return nStateReg;
	}
	
	public static boolean isAsyncTaskCanceled = false;
	public static void setAsyncTaskCancel(boolean value) {
		isAsyncTaskCanceled = value;
	}
	public static boolean getAsyncTaskCancel() {
		return isAsyncTaskCanceled;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		ViaDebug.v(TAG, "onCreate()");
		
		
		// Runs before GCM_Reg, and both calls receive this Application.
		Utils.getPushSocketVersionConfig(this);
		
		Utils.GCM_Reg(this);
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		ViaDebug.v(TAG, "onTerminate()");
	}
}
