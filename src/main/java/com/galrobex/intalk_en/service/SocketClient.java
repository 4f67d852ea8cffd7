/*
 * Background task that keeps a TCP connection to the chat server until cancelled, logging each
 * line received. After a session ends or an attempt fails it closes the socket, counts the attempt
 * and waits before trying again. Once the count reaches RECONNECT_LIMIT it only sleeps until other
 * code sets ReconnectCount back below the limit.
 */
package com.galrobex.intalk_en.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.galrobex.intalk_en.MatchConst;
import com.galrobex.intalk_en.MatchGlobalVar;
import com.galrobex.intalk_en.common.debug.ViaDebug;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 채팅 서버와의 TCP 연결. 취소될 때까지 연결하고, 서버가 보낸 줄을 읽으며, 끊기면 다시 연결한다.
 * 연속 실패가 RECONNECT_LIMIT 에 이르면 ReconnectCount 가 다시 0 이 될 때까지 쉰다.
 */
public class SocketClient extends AsyncTask<Void, Void, Void> {
	private static final String TAG = "SocketClient";
	/**
	 * Three counted attempts in a row stop the reconnect attempts.
	 */
	private static final int RECONNECT_LIMIT = 3;
	/**
	 * Milliseconds slept on every pass of the loop.
	 */
	private static final int RECONNECT_WAIT = 300;
	/**
	 * Connect timeout in milliseconds.
	 */
	private static final int CONNECT_TIMEOUT = 3000;

	private final MatchGlobalVar mApp;
	/**
	 * Volatile because the worker thread sets it while other threads call isConnection and
	 * SocketInit.
	 */
	private volatile Socket mSocket = null;
	/**
	 * Reset to 0 after a successful connect and raised after every session or failure, so even a
	 * clean disconnect leaves it at 1.
	 */
	public int ReconnectCount = 0;

	public SocketClient(MatchGlobalVar app) {
		mApp = app;
	}

	public boolean isConnection() {
		Socket socket = mSocket;
		// Reads the field once, so it cannot change between the checks.
		return socket != null && socket.isConnected() && !socket.isClosed();
	}

	/**
	 * 소켓을 닫고 연결 없는 상태로 돌린다.
	 */
	public void SocketInit() {
		Socket socket = mSocket;
		// Cleared before close, so isConnection already reports false while the close is in
		// progress.
		mSocket = null;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				ViaDebug.e(TAG, "close: " + e.getMessage());
			}
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		SharedPreferences pref = mApp.getSharedPreferences(MatchConst.Pref_NAME, Context.MODE_PRIVATE);
		while (!isCancelled()) {
			if (ReconnectCount < RECONNECT_LIMIT) {
				// The address is read again on every attempt, so a changed server address in the
				// preferences is used at the next reconnect.
				String ip = pref.getString(MatchConst.Pref_PARAM_SOCKET_IP, MatchConst.SOCKET_SERVER_IP);
				int port = pref.getInt(MatchConst.Pref_PARAM_SOCKET_PORT, MatchConst.SOCKET_SERVER_PORT);
				try {
					Socket socket = new Socket();
					// Published before connect, so SocketInit on another thread can close a
					// connect that is still pending.
					mSocket = socket;
					socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
					ReconnectCount = 0;
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
					String line;
					// readLine returns null when the server closes the stream, which ends the
					// session.
					while ((line = in.readLine()) != null) {
						ViaDebug.Log(TAG, "receive: " + line);
					}
				} catch (IOException e) {
					ViaDebug.e(TAG, "socket: " + e.getMessage());
				}
				// Runs after both a normal end and an IOException. Three failed connects raise the
				// count from 0 to 3, and after that each pass only sleeps 300 ms.
				SocketInit();
				ReconnectCount++;
			}
			try {
				Thread.sleep(RECONNECT_WAIT);
			} catch (InterruptedException e) {
				ViaDebug.w(TAG, "interrupted");
			}
		}
		return null;
	}
}
