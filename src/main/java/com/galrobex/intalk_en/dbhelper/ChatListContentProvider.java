/*
 * Stores chat messages in an SQLite table created on first open. openWrite must succeed before
 * addChatListInfo, updateChatRead or getLastChatNumber, because those use mDB directly; close
 * releases the helper and clears mDB. The test reads the same file by name.
 */
package com.galrobex.intalk_en.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrobex.intalk_en.ChatListInfo;
import com.galrobex.intalk_en.common.debug.ViaDebug;

/**
 * 채팅 메시지 저장소: ChatListInfo 한 개가 chat_list 테이블의 한 행이다.
 */
public class ChatListContentProvider {
	private static final String DB_NAME = "chat_list.db";
	private static final int DB_VERSION = 1;
	private static final String TABLE = "chat_list";

	private final SQLiteOpenHelper mHelper;
	private SQLiteDatabase mDB = null;

	public ChatListContentProvider(Context context) {
		mHelper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// The file name and table name are also used directly by the tests.
				db.execSQL("CREATE TABLE " + TABLE + " (iid INTEGER PRIMARY KEY AUTOINCREMENT, other_id TEXT,"
						+ " other_nick TEXT, message TEXT, channel_key TEXT, message_num TEXT, is_image INTEGER,"
						+ " is_emoticon INTEGER, emoticon_title TEXT, emoticon_file TEXT, is_read INTEGER,"
						+ " is_ret INTEGER, send_time INTEGER, is_my_msg INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * On failure it returns false and leaves mDB as it was.
	 */
	public boolean openWrite() {
		try {
			mDB = mHelper.getWritableDatabase();
			return true;
		} catch (SQLException e) {
			ViaDebug.e("openWrite: " + e.getMessage());
			return false;
		}
	}

	public void close() {
		mHelper.close();
		mDB = null;
	}

	public void addChatListInfo(ChatListInfo info) {
		ContentValues values = new ContentValues();
		values.put("other_id", info.getOtherId());
		values.put("other_nick", info.getOtherNick());
		values.put("message", info.getMessage());
		values.put("channel_key", info.getChannelKey());
		values.put("message_num", info.getMessageNum());
		values.put("is_image", info.getisImage());
		values.put("is_emoticon", info.is_emoticon);
		values.put("emoticon_title", info.emoticonTitle);
		values.put("emoticon_file", info.emoticonFile);
		values.put("is_read", info.getisRead());
		values.put("is_ret", info.getisRet());
		values.put("send_time", info.getSendTime());
		// The boolean is stored as 1 or 0, so getLastChatNumber can filter with is_my_msg = 0.
		values.put("is_my_msg", info.getIsMyMsg() ? 1 : 0);
		mDB.insert(TABLE, null, values);
	}

	public void updateChatRead(String otherId, int value) {
		ContentValues values = new ContentValues();
		values.put("is_read", value);
		// Marks every message with that friend, sent or received.
		mDB.update(TABLE, values, "other_id = ?", new String[] { otherId });
	}

	/**
	 * 친구와의 가장 큰 메시지 번호. bFriendOnly 이면 친구가 보낸 메시지만 본다. 없으면 0.
	 */
	public long getLastChatNumber(String otherId, boolean bFriendOnly) {
		// message_num is stored as TEXT, so it is cast for a numeric MAX; as text, "9" would beat
		// "12". IFNULL turns an empty result into 0. With rows 9 from the friend and 12 of mine,
		// friend-only gives 9 and otherwise 12.
		return DatabaseUtils.longForQuery(mDB, "SELECT IFNULL(MAX(CAST(message_num AS INTEGER)), 0) FROM " + TABLE
				+ " WHERE other_id = ?" + (bFriendOnly ? " AND is_my_msg = 0" : ""), new String[] { otherId });
	}
}
