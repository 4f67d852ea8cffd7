package com.galrobex.intalk_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
	private MatchGlobalVar app;
	private ServerSocket server;

	@Before
	public void setUp() throws Exception {
		app = (MatchGlobalVar) RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
		// client; the 5-second timeout keeps accept from hanging the test if the client never
		// connects.
		server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		server.setSoTimeout(5000);
		app.getSharedPreferences(MatchConst.Pref_NAME, Context.MODE_PRIVATE).edit()
				.putString(MatchConst.Pref_PARAM_SOCKET_IP, "127.0.0.1")
				.putInt(MatchConst.Pref_PARAM_SOCKET_PORT, server.getLocalPort()).commit();
	}

	@After
	public void tearDown() throws Exception {
		app.SocketClose();
		server.close();
	}

	@Test
	public void connectsToConfiguredServerAndCloses() throws Exception {
		assertFalse(app.SocketIsConnection());
		Socket accepted = server.accept();
		assertTrue(app.SocketIsConnection());

		app.SocketClose();
		assertNull(app.New_SOCKET);
		accepted.setSoTimeout(5000);
		// A read of -1 is end of stream, showing the server side saw the client close its end
		// after SocketClose.
		assertEquals(-1, accepted.getInputStream().read());
	}

	@Test
	public void withNoServerStopsRetryingAtTheLimit() throws Exception {
		server.close();
		assertFalse(app.SocketIsConnection());
		// Closing the server first makes every attempt fail; the sleep gives the client time to
		// use up its retries, and the test expects ReconnectCount to stop at 3 and the client to
		// stay disconnected.
		Thread.sleep(2500);
		assertEquals(3, app.New_SOCKET.ReconnectCount);
		assertFalse(app.SocketIsConnection());
	}
}
