/*
 * Before each test it starts a WatchFaceServer, stores its address in the "server" preference that
 * MainActivity.request reads, and resets static flags. After each test it stops the server and
 * resets BillingClient. The helpers poll the main looper until a condition holds, because the app
 * does its network work on real background threads.
 */
package valdabex.gtr2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.*;
import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.WatchFaceServer;

/** Starts the stand-in server for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
	WatchFaceServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which port() then reports.
		server = new WatchFaceServer(0);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("server", "http://localhost:" + server.port()).commit();
		// Static fields outlive activities within the test process, so without this reset one
		// test's toggles would carry into the next.
		MainActivity.largeCards = MainActivity.favoritesOnly = MainActivity.adsRemoved = MainActivity.limitedLoad = false;
	}

	@After
	public void stopServer() {
		server.stop();
		// Restores setup response 0 and clears purchases, so the next test starts without the
		// product.
		BillingClient.setSetupResponse(0);
		BillingClient.setPurchases();
	}

	/** Sleeps 10 ms, then runs what is posted to the main thread. */
	static void idle() throws InterruptedException {
		// The sleep gives background threads time to post; idle then runs the posted tasks on the
		// main looper.
		Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds, at least 5 seconds of sleeping, then asserts so that a timeout fails
		// the test.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) idle();
		assertTrue(condition.getAsBoolean());
	}

	/** MainActivity once its catalogue shows. */
	static MainActivity startMain(Intent intent) throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Ready once the adapter exists and every item has a bound card.
		waitFor(() -> MainActivity.adapter != null && activity.list.getChildCount() == MainActivity.adapter.getItemCount());
		return activity;
	}

	/** Clicks that button of the dialog on top. */
	static MaterialDialog press(DialogAction button) {
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		dialog.getActionButton(button).performClick();
		return dialog;
	}

	/** The texts that a screen shows, a line each. */
	static String text(Activity screen) {
		return text(screen.findViewById(android.R.id.content));
	}

	private static String text(View view) {
		// Collects each visible TextView, buttons included, prefixed with a newline and two
		// spaces. Only the view's own visibility is checked, not its parents'.
		String text = view instanceof TextView && view.getVisibility() == View.VISIBLE ? "\n  " + ((TextView) view).getText() : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text += text(((ViewGroup) view).getChildAt(i));
		return text;
	}
}
