/*
 * Robolectric tests of the GCM push service and the chat store: registration states and one-time
 * error broadcasts, relaying each push type as a broadcast, notifications and their off switch,
 * storing messages and marking them read. The tests seed and read the chat_list.db file directly.
 */
package com.galrobex.intalk_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrobex.intalk_en.common.util.Utils;
import com.galrobex.intalk_en.dbhelper.ChatListContentProvider;
import com.galrobex.intalk_en.service.IntalkServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private Application app;
	private GCMIntentService gcm;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Resets the static registration state that an earlier test may have changed.
		MatchGlobalVar.setStateRegId(MatchGlobalVar.REG_INIT);
		gcm = Robolectric.buildService(GCMIntentService.class).create().get();
		// Drops broadcasts sent while the service was created, so each test sees only its own.
		shadowOf(app).clearBroadcastIntents();
	}

	/**
	 * Extras come as key/value pairs; an odd count would index past the end of the array.
	 */
	private static Intent push(String type, String... extras) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type);
		for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
		return intent;
	}

	/**
	 * A chat push from the given friend to "me" with a fixed send time, nickname "Ann" and chat id
	 * "7".
	 */
	private static Intent chat(String type, String from, String message) {
		return push(type, "from_id", from, "to_id", "me", "message", message, "send_time", "1700000000",
				"fNickname", "Ann", "chat_id", "7");
	}

	private List<String> broadcastActions() {
		List<String> actions = new ArrayList<String>();
		for (Intent i : shadowOf(app).getBroadcastIntents()) actions.add(i.getAction());
		return actions;
	}

	private Intent broadcast(String action) {
		for (Intent i : shadowOf(app).getBroadcastIntents()) if (action.equals(i.getAction())) return i;
		throw new AssertionError("no broadcast " + action);
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/**
	 * Makes Utils.getTopActivityClass report the given activity.
	 */
	private void topActivity(Class<?> activity) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, activity);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	/**
	 * Opens the database file read-only, apart from the class under test, and puts the cursor on
	 * the first row.
	 */
	private static Cursor rows(String sql) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("chat_list.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(sql, null);
		c.moveToFirst();
		return c;
	}

	/**
	 * Fills only the other id, message number and sender flag.
	 */
	private static ChatListInfo row(String other, String num, boolean mine) {
		ChatListInfo info = new ChatListInfo();
		info.setOtherId(other);
		info.setMessageNum(num);
		info.setIsMyMsg(mine ? 1 : 0);
		return info;
	}

	@Test
	public void startAndServiceManagerAskForRegistration() {
		// The first registration request is expected from application start-up, and the second
		// from creating IntalkServiceManager at the end of the first pass.
		for (int n = 0; n < 2; n++) {
			Intent started = shadowOf(app).getNextStartedService();
			assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
			assertEquals("com.google.android.c2dm.intent.REGISTRATION", started.getAction());
			assertTrue(started.getStringExtra("registration_id").length() > 0);
			Robolectric.buildService(IntalkServiceManager.class).create();
		}
		assertNull(new IntalkServiceManager().onBind(new Intent()));
	}

	@Test
	public void registrationStatesAndErrorOnce() {
		// An empty id must leave the state at REG_INIT.
		gcm.onRegistered(app, "");
		assertEquals(MatchGlobalVar.REG_INIT, MatchGlobalVar.getStateRegId());

		// A new id gives REG_CHANGE and is saved; the same id again gives REG_PASS.
		gcm.onRegistered(app, "id-1");
		assertEquals(MatchGlobalVar.REG_CHANGE, MatchGlobalVar.getStateRegId());
		assertEquals("id-1", Utils.getRegId(app));
		gcm.onRegistered(app, "id-1");
		assertEquals(MatchGlobalVar.REG_PASS, MatchGlobalVar.getStateRegId());

		// Two errors in a row send only one broadcast; after a new registration the next error is
		// broadcast again, giving 2 in total.
		gcm.onError(app, "ACCOUNT_MISSING");
		gcm.onError(app, "ACCOUNT_MISSING");
		assertEquals(Collections.singletonList("ACTION_REG_ERROR2"), broadcastActions());
		gcm.onRegistered(app, "id-2");
		gcm.onError(app, "ACCOUNT_MISSING");
		assertEquals(2, broadcastActions().size());
	}

	@Test
	public void friendRequestAndUnknownTypesAreRelayed() {
		// A known friend request and an unknown type must each be relayed under their own action.
		gcm.onMessage(app, push("friendReq", "from_id", "f1", "nickname", "Ann"));
		gcm.onMessage(app, push("somethingNew"));

		Intent req = broadcast("ACTION_MESSAGE_FRIEND_REQ2");
		assertEquals("f1", req.getStringExtra("from_id"));
		assertEquals("Ann", req.getStringExtra("nickname"));
		assertEquals("somethingNew", broadcast("ACTION_MESSAGE_NONE2").getStringExtra("type"));
	}

	@Test
	public void friendChatIsRelayedNotifiedAndMarkedRead() {
		// Seeds an unread row for f1 so the test can check it is marked read.
		ChatListContentProvider db = new ChatListContentProvider(app);
		db.openWrite();
		db.addChatListInfo(row("f1", "1", false));
		db.close();

		gcm.onMessage(app, chat("friendChat", "f1", "hello"));

		assertEquals(1700000000L, broadcast("ACTION_MESSAGE_FRIEND_CHAT2").getLongExtra("send_time", 0));
		assertEquals("hello", broadcast("ACTION_MESSAGE_FRIEND_CHAT_IMAGEVIEW2").getStringExtra("message"));
		Notification n = notifications().get(0);
		assertEquals("Ann", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("hello", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The row that existed before the push must now be marked read.
		assertEquals(1, rows("SELECT is_read FROM chat_list WHERE other_id = 'f1'").getInt(0));
		// Every broadcast has to be limited to the app's own package.
		for (Intent i : shadowOf(app).getBroadcastIntents()) assertEquals(app.getPackageName(), i.getPackage());
	}

	@Test
	public void pushesOffPostNothing() {
		// Push setting 1 has to stop both chat and friend-add notifications.
		app.getSharedPreferences(MatchConst.Pref_NAME, Context.MODE_PRIVATE).edit()
				.putInt(MatchConst.Pref_PARAM_PUSH_CONFIG, 1).commit();
		gcm.onMessage(app, chat("friendChat", "f1", "hello"));
		gcm.onMessage(app, push("friendAddAlert", "nickname", "Bob"));
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void friendChatImageWithAppInFrontIsStored() {
		// The top activity is not a chat screen, so the push is expected to notify and also to
		// store the message.
		topActivity(MainTabActivity.class);
		ChatListContentProvider db = new ChatListContentProvider(app);
		db.openWrite();
		db.addChatListInfo(row("f2", "5", false));
		db.close();

		gcm.onMessage(app, chat("friendChatImage", "f2", "pic.jpg"));

		assertTrue(broadcastActions().contains("ACTION_FRIEND_MESSAGE_RECEIVE2"));
		assertEquals(app.getString(R.string.noti_photo),
				notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The stored image row keeps the file name as its message, message number 5 and is_read 1.
		Cursor image = rows("SELECT message, message_num, is_read FROM chat_list WHERE is_image = 1");
		assertEquals("pic.jpg", image.getString(0));
		assertEquals("5", image.getString(1));
		assertEquals(1, image.getInt(2));
	}

	@Test
	public void friendAddAlertPostsNotification() {
		gcm.onMessage(app, push("friendAddAlert", "nickname", "Bob"));
		assertEquals(app.getString(R.string.noti_friend_add, "Bob"),
				notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void chatStoreKeepsFriendsApart() {
		ChatListContentProvider db = new ChatListContentProvider(app);
		assertTrue(db.openWrite());
		// An empty table has to give 0.
		assertEquals(0, db.getLastChatNumber("f1", true));
		db.addChatListInfo(row("f1", "9", false));
		db.addChatListInfo(row("f1", "12", true));
		db.addChatListInfo(row("f2", "30", false));

		// Only f1 rows count: friend-only gives 9, and with my own message included it gives 12.
		assertEquals(9, db.getLastChatNumber("f1", true));
		assertEquals(12, db.getLastChatNumber("f1", false));
		db.updateChatRead("f1", 1);
		db.close();
		// Both f1 rows are marked read, and the f2 row stays unread.
		assertEquals(2, rows("SELECT COUNT(*) FROM chat_list WHERE is_read = 1 AND other_id = 'f1'").getInt(0));
		assertEquals(0, rows("SELECT is_read FROM chat_list WHERE other_id = 'f2'").getInt(0));
	}
}
