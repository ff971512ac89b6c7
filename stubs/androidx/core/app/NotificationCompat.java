/* Stand-in for AndroidX NotificationCompat: its builder and big-text style over
 * android.app.Notification.Builder. */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationCompat {
	public static class Builder {
		private final Notification.Builder builder;

		public Builder(Context context, String channelId) {
			builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
		}

		public Builder j(CharSequence title) { builder.setContentTitle(title); return this; }
		public Builder t(int icon) { builder.setSmallIcon(icon); return this; }
		public Builder i(CharSequence text) { builder.setContentText(text); return this; }
		public Builder k(int color) { builder.setColor(color); return this; }
		public Builder e(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
		public Builder h(PendingIntent intent) { builder.setContentIntent(intent); return this; }
		public Builder setStyle(c_2 style) { builder.setStyle(style.style); return this; }
		public Builder r(int priority) { builder.setPriority(priority); return this; }
		public Notification b() { return builder.build(); }
	}

	/** The big-text style. */
	public static class c_2 {
		private final Notification.BigTextStyle style = new Notification.BigTextStyle();

		public c_2 h(CharSequence text) { style.bigText(text); return this; }
	}
}
