/*
 * Each step takes the intent the previous screen started, builds that activity from its class name
 * and prints what it shows. The first run clicks through the tutorial. The second goes straight to
 * the main list and opens its first entry.
 */
package valdabex.gtr2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Not a test: starts the app twice against the stand-in server and prints what each screen shows. */
public class StartApp extends ServerTestBase {

	private static Activity next(Activity from) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent intent = shadowOf(from).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// Fifty idle() rounds give background loads time to post their results before the screen's
		// text is printed.
		for (int i = 0; i < 50; i++) idle();
		System.out.println("== " + screen.getClass().getName() + text(screen));
		return screen;
	}

	@Test
	public void start() throws Exception {
		Activity tutorial = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
		((ViewGroup) ((ViewGroup) tutorial.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
		next(tutorial);
		System.out.println("-- started again");
		MainActivity main = (MainActivity) next(Robolectric.buildActivity(SplashActivity.class).setup().get());
		main.list.getChildAt(0).performClick();
		next(main);
	}
}
