/*
 * Receives GCM pushes, branches on the "type" extra and copies the payload into intent i, which is
 * always broadcast at the end of onMessage. The chat types also send a second, slimmer broadcast
 * first. When Utils.getPushMessageConfig returns 0 and the chatting screen is not on top, they
 * also show a notification and update ChatListContentProvider. The registration callbacks record
 * their outcome in the shared MatchGlobalVar state, which onError checks to limit its broadcasts.
 */
package com.galrobex.intalk_en;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.galrobex.intalk_en.common.debug.ViaDebug;
import com.galrobex.intalk_en.common.util.Utils;
import com.galrobex.intalk_en.dbhelper.ChatListContentProvider;

/**
 * Turns each GCM push into an app broadcast whose action name ends in "2"; receivers match these
 * exact strings. Each one that carries push data goes to this app's package only.
 */
public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";
	/**
	 * Passed to the GCMBaseIntentService constructor as the sender this service registers for.
	 */
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	
	public GCMIntentService() {
    	super(SENDER_ID);
    	ViaDebug.w(TAG,"GCM passed");
    }
	
	@Override
	protected void onError(Context context, String errorId) {
		ViaDebug.e(TAG, "onError!! " + errorId);
		// Only the first error after registration is broadcast: state drops to REG_FAILED, so later
		// errors stay silent until onRegistered sets it again.
		if(MatchGlobalVar.getStateRegId() != MatchGlobalVar.REG_FAILED)
		{
			MatchGlobalVar.setStateRegId(MatchGlobalVar.REG_FAILED);
			// Unlike the push broadcasts, this intent gets no package.
			Intent intent = new Intent();
			intent.setAction("ACTION_REG_ERROR2");
			sendBroadcast(intent);
		}
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		ViaDebug.w(TAG,"GCM onDeletedMessages");
		super.onDeletedMessages(context, total);
	}

	/**
	 * Returns the base class result, so that class decides whether GCM retries.
	 */
	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		ViaDebug.w(TAG,"GCM onRecoverableError");
		return super.onRecoverableError(context, errorId);
	}

		
      
	@SuppressWarnings("deprecation")
	@Override
	protected void onMessage(Context context, Intent intent) {
		String type = intent.getStringExtra("type");
		
		ViaDebug.e(TAG, "onMessage type : " + type);
		
		Intent i = new Intent();
		// friendReq, friendAccept and friendReject all forward the same two keys and differ only
		// in the action.
		if (type.equals("friendReq")) {
			String from_id = intent.getStringExtra("from_id");
			String nickname = intent.getStringExtra("nickname");
			i.putExtra("from_id", from_id);
			i.putExtra("nickname", nickname);
			
			i.setAction("ACTION_MESSAGE_FRIEND_REQ2");
			ViaDebug.e(TAG, "onMessage!! ACTION_MESSAGE_FRIEND_REQ2");
		} 
		else if (type.equals("friendAccept")) {
			String from_id = intent.getStringExtra("from_id");
			String nickname = intent.getStringExtra("nickname");
			i.putExtra("from_id", from_id);
			i.putExtra("nickname", nickname);
			
			i.setAction("ACTION_MESSAGE_FRIEND_ACCEPT2");
			ViaDebug.e(TAG, "onMessage!! ACTION_MESSAGE_FRIEND_ACCEPT2");
		} 
		else if (type.equals("friendAddAlert")) {
			// The notification is shown only when the push setting is 0 and
			// Utils.isTopChattingActivity reports false.
			if( Utils.getPushMessageConfig(getApplicationContext()) == 0 ) {
				boolean bActivity = Utils.isTopChattingActivity(context);
				if( !bActivity ) Utils.onReceive_Notication_FriendAdd(context, intent);
			}
			
			ViaDebug.e(TAG, "onMessage!! ACTION_MESSAGE_FRIEND_ADD_ALERT2");
		}
		else if (type.equals("friendReject")) {
			String from_id = intent.getStringExtra("from_id");
			String nickname = intent.getStringExtra("nickname");
			i.putExtra("from_id", from_id);
			i.putExtra("nickname", nickname);
			
			i.setAction("ACTION_MESSAGE_FRIEND_REJECT2");
			ViaDebug.e(TAG, "onMessage!! ACTION_MESSAGE_FRIEND_REJECT2");
		}
		else if (type.equals("chatRead")) {
			String from_id = intent.getStringExtra("from_id");
			String Channel_key = intent.getStringExtra("channel_key");
			String to_id = intent.getStringExtra("to_id");
			String chat_id = intent.getStringExtra("chat_id");
			i.putExtra("from_id", from_id);
			i.putExtra("channel_key", Channel_key);
			i.putExtra("to_id", to_id);
			i.putExtra("chat_id", chat_id);
			
			i.setAction("ACTION_MESSAGE_FRIEND_READ_NOTE2");
			ViaDebug.e(TAG, "onMessage!! ACTION_MESSAGE_FRIEND_READ_NOTE2");
		}
		else if (type.equals("friendChat")) {
			String from_id = intent.getStringExtra("from_id");
			String to_id = intent.getStringExtra("to_id");
			String message = intent.getStringExtra("message");
			String send_time = intent.getStringExtra("send_time");
			String channelKey = intent.getStringExtra("channel_key");
			String nickName = intent.getStringExtra("fNickname");
			String chat_id = intent.getStringExtra("chat_id");
			String is_image = intent.getStringExtra("is_image");
			// Any non-null, non-empty is_image gives 1 (for example "x" gives 1, while "" or a
			// missing extra gives 0). It is also written back into the incoming intent, so the
			// notification call below sees it.
			int is_emoticon = 0;
			if( is_image != null && !is_image.equals("") ) is_emoticon = 1;
			intent.putExtra("is_emoticon", is_emoticon);
			String eicon = intent.getStringExtra("eicon");
			String eicon_id = intent.getStringExtra("eicon_id");
						
			ViaDebug.e(TAG, "onMessage FRIEND CHAT!!\n from_id["+from_id+"]to_id["+to_id+"]msg["+message+"]nickName["+nickName+"]type["+type+"]send_time["+send_time+"]is_image["+is_image+"]is_emoticon["+is_emoticon+"]eicon["+eicon+"]eicon_id["+eicon_id+"]");
			
			i.putExtra("from_id", from_id);
			i.putExtra("to_id", to_id);
			i.putExtra("message", message);
			i.putExtra("type", type);
			// send_time arrives as a string and is parsed to a long. A non-numeric value throws
			// NumberFormatException before either broadcast goes out.
			i.putExtra("send_time", Long.parseLong(send_time));
			// "state" repeats the type, and "friend_ID" below repeats from_id, so receivers can
			// read either key.
			i.putExtra("state", type);
			i.putExtra("channel_key", channelKey);
			i.putExtra("nick_name", nickName);
			i.putExtra("friend_ID", from_id); 
			i.putExtra("chat_id", chat_id);
			i.putExtra("is_emoticon", is_emoticon);
			i.putExtra("eicon", eicon);
			i.putExtra("eicon_id", eicon_id);
			
			i.setAction("ACTION_MESSAGE_FRIEND_CHAT2");
			
			ViaDebug.e(TAG, "onMessage!! ACTION_MESSAGE_FRIEND_CHAT2");
			
			// This second broadcast goes out before i, and it uses the key "nickname" where i uses
			// "nick_name".
			Intent imageview=new Intent();
			
			imageview.putExtra("nickname", nickName);
			imageview.putExtra("message", message);
			imageview.putExtra("state", type);
			imageview.putExtra("is_emoticon", is_emoticon);
			imageview.putExtra("eicon", eicon);
			imageview.putExtra("eicon_id", eicon_id);
			imageview.setAction("ACTION_MESSAGE_FRIEND_CHAT_IMAGEVIEW2");
			imageview.setPackage(getPackageName());
			
			ViaDebug.e(TAG, "onMessage TREND ACTION_MESSAGE_FRIEND_CHAT2");
			
			sendBroadcast(imageview);
			

			if( Utils.getPushMessageConfig(getApplicationContext()) == 0 ) {
				boolean bActivity = Utils.isTopChattingActivity(context);
				if( !bActivity ) {
					Utils.onReceive_Notication(context, intent, true);
					
					// Marks the sender's chat as read with 1. close() runs whether or not
					// openWrite succeeded.
					ChatListContentProvider ChatReadDB = new ChatListContentProvider(context);
					boolean resultDB = ChatReadDB.openWrite();
					if(resultDB){
						ChatReadDB.updateChatRead(from_id, 1);
					}
					ChatReadDB.close();
				}
			}
		} 
		else if (type.equals("friendChatImage")) {
			String from_id = intent.getStringExtra("from_id");
			String to_id = intent.getStringExtra("to_id");
			String message = intent.getStringExtra("message");
			String send_time = intent.getStringExtra("send_time");
			String channelKey = intent.getStringExtra("channel_key");
			String nickName = intent.getStringExtra("fNickname");
			String chat_id = intent.getStringExtra("chat_id");
						
			ViaDebug.e(TAG, "onMessage FRIEND CHAT!!\n from_id["+from_id+"]to_id["+to_id+"]msg["+message+"]nickName["+nickName+"]type["+type+"]send_time["+send_time+"]");
			
			i.putExtra("from_id", from_id);
			i.putExtra("to_id", to_id);
			i.putExtra("message", message);
			i.putExtra("type", type);
			i.putExtra("send_time", Long.parseLong(send_time));
			i.putExtra("state", type);
			i.putExtra("channel_key", channelKey);
			// Fixed values: rowcount 20, miid 0 and is_socket 0 for every image push.
			i.putExtra("rowcount", 20);
			i.putExtra("miid", 0);
			i.putExtra("nick_name", nickName);
			i.putExtra("friend_ID", from_id); 
			i.putExtra("chat_id", chat_id);
			i.putExtra("is_socket", 0);
			i.setAction("ACTION_MESSAGE_FRIEND_CHAT_IMAGE2");
			
			ViaDebug.e(TAG, "onMessage!! ACTION_MESSAGE_FRIEND_CHAT_IMAGE2");
			
			Intent imageview=new Intent();
			
			imageview.putExtra("nickname", nickName);
			imageview.putExtra("message", message);
			imageview.putExtra("state", type);
			imageview.setAction("ACTION_MESSAGE_FRIEND_CHAT_IMAGE_IMAGEVIEW2");
			imageview.setPackage(getPackageName());
			
			ViaDebug.e(TAG, "onMessage TREND ACTION_MESSAGE_FRIEND_CHAT_IMAGE_IMAGEVIEW2");
			
			sendBroadcast(imageview);
			

			if( Utils.getPushMessageConfig(getApplicationContext()) == 0 ) {
				boolean bActivity = Utils.isTopChattingActivity(context);
				if( !bActivity ) {
					Utils.onReceive_Notication(context, intent, true);
					String strClass = Utils.getTopActivityClass(context);
					// Only when the top activity's class name holds "galrobex" past index 0 is the
					// image stored and the list refreshed; for "com.galrobex..." classes the index
					// is 4.
					if( strClass.indexOf("galrobex") > 0 ) {
						ChatListContentProvider ChatDB = new ChatListContentProvider(getApplicationContext());
						boolean resultDB = ChatDB.openWrite();
						if(resultDB) {
							ChatDB.updateChatRead(from_id, 1);
							// Stores the incoming image as a read, non-mine row. Its time is the
							// current time in seconds, not the pushed send_time. Its number comes
							// from getLastChatNumber(from_id, true), stored as a string.
							ChatListInfo chatListInfo = new ChatListInfo();
							chatListInfo.setisImage(1);
							chatListInfo.setisRead(1);
							chatListInfo.setisRet(0);
							chatListInfo.setMessage(message);
							chatListInfo.setOtherId(from_id);
							chatListInfo.setOtherNick(nickName);
							chatListInfo.setMessageNum(String.valueOf(ChatDB.getLastChatNumber(from_id, true)));
							chatListInfo.setSendTime(System.currentTimeMillis()/1000);
							chatListInfo.setIsMyMsg(0);
							ChatDB.addChatListInfo(chatListInfo);
						}
						ChatDB.close();
						
						// Tells listeners the list changed. This broadcast sets no package, unlike
						// the ones that carry push data.
						Intent mainIntent = new Intent();
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						mainIntent.setAction("ACTION_FRIEND_MESSAGE_RECEIVE2");
						ViaDebug.e(TAG, "SOCKET ACTION_FRIEND_MESSAGE_RECEIVE2");
						sendBroadcast(mainIntent);
						
					}
				}
			}
		} 
		else if (type.equals("keydown")) {
			String from_id = intent.getStringExtra("from_id");
			String to_id = intent.getStringExtra("to_id");
			String status = intent.getStringExtra("status");

			i.putExtra("from_id", from_id);
			i.putExtra("to_id", to_id);
			i.putExtra("status", status);
			
			i.setAction("ACTION_MESSAGE_KEY_STATUS2");
			
			ViaDebug.e(TAG, "onMessage!! ACTION_MESSAGE_KEY_STATUS2[" +  status +"]");
			
			if( Utils.getPushMessageConfig(getApplicationContext()) == 0 ) {
				Utils.isTopChattingActivity(context);
			}
		} 
		else {
			i.putExtra("type", type);
			
			i.setAction("ACTION_MESSAGE_NONE2");
			
			ViaDebug.e(TAG, "onMessage!! ACTION_MESSAGE_NONE2");
		}
		i.setPackage(context.getPackageName());
		context.sendBroadcast(i);
	}
 
	@Override
	protected void onRegistered(Context context, String regID) {
		
		// An empty id is ignored. REG_CHANGE means the id is new or differs from the stored one
		// and is saved; REG_PASS means it already matches.
		if (!"".equals(regID)) { 
			ViaDebug.e(TAG, "onRegistered!! " + regID);
			// The id is kept in memory whether or not it differs from the saved one.
			MatchGlobalVar.UserInfo.regID = regID;

			if(Utils.getRegId(context).equals("") || !Utils.getRegId(context).equals(regID)) {
				MatchGlobalVar.setStateRegId(MatchGlobalVar.REG_CHANGE);
				Utils.SaveRegId(regID, context);
			}
			else {
				MatchGlobalVar.setStateRegId(MatchGlobalVar.REG_PASS);
			}	
		}
	}

	/**
	 * Only logs: the saved id and the registration state are left as they are.
	 */
	@Override
	protected void onUnregistered(Context context, String regID) {
		ViaDebug.e(TAG, "onUnregistered!! " + regID);
	}

}
