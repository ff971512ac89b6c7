/* Stand-in for Firebase Cloud Messaging's service: a started intent carrying a message's text in
 * "gcm.notification.body" becomes a RemoteMessage handed to onMessageReceived. */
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

	/** Called with a new registration token. */
	public void onNewToken(String token) {
	}
}
