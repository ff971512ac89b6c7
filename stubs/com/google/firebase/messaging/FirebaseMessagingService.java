/* Stand-in for Firebase messaging's service: a started intent with "gcm.notification.body" is a message. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
	@Override public int onStartCommand(Intent intent, int flags, int startId) {
		String body = intent == null ? null : intent.getStringExtra("gcm.notification.body");
		if (body != null) onMessageReceived(new RemoteMessage(body));
		return START_NOT_STICKY;
	}

	@Override public IBinder onBind(Intent intent) { return null; }

	public void onMessageReceived(RemoteMessage message) {
	}

	/**
	 * Nothing here calls it; the library passes each new token here.
	 */
	public void onNewToken(String token) {
	}
}
