/*
 * Receives Firebase push messages and turns each notification body into a local system
 * notification. onMessageReceived passes the body to showNotification. That method caches the
 * NotificationManager, creates the vibrating "GTR_2" channel on Android O and later when it is
 * missing, and builds a notification that opens MainActivity on tap. Both version branches build
 * the same notification, except that older versions set a high priority on the notification
 * itself.
 */
package valdabex.gtr2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FireMsgService extends FirebaseMessagingService {
	
	private NotificationManager notificationManager;
	
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);
		// Only the body of the notification payload is used; the message's own title and any data
		// payload are not read.
		String message = remoteMessage.getNotification().getBody();
		showNotification(message,this);
	}
	
	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
	}
	
	public void showNotification(String message, Context context) {
		if(notificationManager==null){
			notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		NotificationCompat.Builder builder;
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
			// The channel is created only when absent, so it is registered once and later messages
			// reuse it.
			if(notificationManager.getNotificationChannel("GTR_2")==null){
				
				NotificationChannel notificationChannel = new NotificationChannel("GTR_2","GTR 2", NotificationManager.IMPORTANCE_DEFAULT);
				notificationChannel.enableVibration(true);
				// Durations are in milliseconds: the first value is the wait before vibrating,
				// then on and off times alternate, e.g. 100 wait, 200 on, 300 off.
				notificationChannel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});
				notificationManager.createNotificationChannel(notificationChannel);
			}
			builder = new NotificationCompat.Builder(context, "GTR_2");
			
			Intent appIntent=new Intent(context, MainActivity.class);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent appPendingIntent = PendingIntent.getActivity(context,0,appIntent,0);
			
			// setContentTitle is called twice and the later fixed title wins, so the message shows
			// as the content text and in the expanded big-text style.
			builder=builder.setContentTitle(message)
					.setSmallIcon(android.R.drawable.ic_popup_reminder)
					.setContentText(message)
					.setContentTitle("Amazfit GTR 2 WatchFaces")
					.setColor(Color.WHITE)
					.setAutoCancel(true)
					.setContentIntent(appPendingIntent)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
		}
		
		else { builder = new NotificationCompat.Builder(context, "GTR_2");
			
			Intent appIntent=new Intent(context, MainActivity.class);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent appPendingIntent = PendingIntent.getActivity(context,0,appIntent,0);
			
			// Below O there are no channels, so PRIORITY_HIGH on the notification itself sets how
			// prominently it appears.
			builder=builder.setContentTitle(message)
					.setSmallIcon(android.R.drawable.ic_popup_reminder)
					.setContentText(message)
					.setContentTitle("Amazfit GTR 2 WatchFaces")
					.setColor(Color.WHITE)
					.setAutoCancel(true)
					.setContentIntent(appPendingIntent)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
					.setPriority(Notification.PRIORITY_HIGH);
			
		}
		
		Notification notification = builder.build();
		// The fixed id 0 makes each new message replace a notification still shown rather than add
		// another.
		notificationManager.notify(0,notification);
	}
}
