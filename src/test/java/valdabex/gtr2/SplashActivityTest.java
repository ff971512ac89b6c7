package valdabex.gtr2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashActivityTest extends ServerTestBase {

	/**
	 * Starts the splash screen with the given intent and lets two seconds of main-looper time
	 * pass, so a delayed hand-off can run. Returns the next started intent, or null if none was
	 * started.
	 */
	private static Intent splash(Intent intent) {
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void tutorialFirstThenMainListWithLinkId() {
		Intent tutorial = splash(new Intent());
		assertEquals(valdabex.gtr2.tutorial.MainActivity.class.getName(), tutorial.getComponent().getClassName());
		var activity = Robolectric.buildActivity(valdabex.gtr2.tutorial.MainActivity.class, tutorial).setup().get();
		((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		assertEquals(MainActivity.class.getName(), splash(new Intent()).getComponent().getClassName());
		Intent linked = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("gtr2://watchfaces/face/abc")));
		assertEquals("abc", linked.getStringExtra("id"));
	}
}
