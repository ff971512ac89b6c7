/*
 * Finds the app's Firebase messaging service through the package manager instead of by class name
 * and sends it two messages in turn. After each one it checks that notification 0 shows that
 * message's text and that tapping it opens MainActivity. Finally it checks that exactly one
 * notification and one channel remain.
 */
package valdabex.gtr2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FireMsgServiceTest {

	@Test
	public void eachMessageReplacesTheNotificationThatOpensTheList() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
		// The first service that answers the MESSAGING_EVENT action is used, so the test fails if
		// the manifest registers none.
		String service = context.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
		NotificationManager manager = context.getSystemService(NotificationManager.class);
		for (String text : new String[]{"New faces", "More new faces"}) {
			Robolectric.buildService(Class.forName(service).asSubclass(Service.class), event.putExtra("gcm.notification.body", text)).create().startCommand(0, 1);
			Notification notification = shadowOf(manager).getNotification(0);
			assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT));
			assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		}
		// Two messages must leave a single notification, so the second reuses the first one's id.
		assertEquals(1, shadowOf(manager).size());
		assertEquals(1, manager.getNotificationChannels().size());
	}
}
