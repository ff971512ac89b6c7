/*
 * Tests how billing and consent decide the ad area. BillingClient's setup result and owned
 * purchases are set through static methods here and reset by ServerTestBase after each test.
 * consentDialog prepares the case where GDPR applies without consent, then presses one button of
 * the dialog that appears.
 */
package valdabex.gtr2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class RemoveAdsTest extends ServerTestBase {

	/** Starts the list where GDPR applies without consent, clicks that button of the consent dialog. */
	private static MainActivity consentDialog(DialogAction button) throws InterruptedException {
		PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
				.putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "0111").commit();
		MainActivity activity = startMain(new Intent());
		assertTrue(MainActivity.limitedLoad);
		assertEquals(View.GONE, activity.adArea.getVisibility());
		// Region JP is saved before the press, so applying the region afterwards leaves exactly
		// one item, which two tests wait for.
		new model.WatchFaceStorage().setFilter(activity, "region", "JP");
		press(button);
		return activity;
	}

	@Test
	public void setupFailureShowsAToast() throws Exception {
		// The setup response set here must make the activity show the PlayStore error toast.
		BillingClient.setSetupResponse(3);
		startMain(new Intent());
		assertEquals("* PlayStore error *", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ownedProductRemovesTheAdAreaAndAsksNoConsent() throws Exception {
		// Owning the product must set adsRemoved, keep the ad area hidden and leave
		// consentInformation null.
		BillingClient.setPurchases(new Purchase(List.of("remove_ads_gtr2")));
		MainActivity activity = startMain(new Intent());
		assertTrue(MainActivity.adsRemoved);
		assertEquals(View.GONE, activity.adArea.getVisibility());
		assertNull(activity.consentInformation);
	}

	@Test
	public void withoutGdprTheAdAreaShowsUntilTheConnectionDrops() throws Exception {
		MainActivity activity = startMain(new Intent());
		assertTrue(activity.billingConnected && MainActivity.fetchFinished);
		assertEquals(View.VISIBLE, activity.adArea.getVisibility());
		// Calling the disconnect callback directly must clear billingConnected.
		new BillingSetupListener(activity).onBillingServiceDisconnected();
		assertFalse(activity.billingConnected);
	}

	@Test
	public void consentDialogRetryAppliesTheRegion() throws Exception {
		consentDialog(DialogAction.POSITIVE);
		waitFor(() -> MainActivity.adapter.getItemCount() == 1);
	}

	@Test
	public void consentDialogResetRestartsTheApp() throws Exception {
		MainActivity activity = consentDialog(DialogAction.NEGATIVE);
		// The negative button must leave ads unrequestable, finish the activity and start
		// SplashActivity.
		assertFalse(activity.consentInformation.canRequestAds());
		assertTrue(activity.isFinishing());
		assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void consentDialogPurchaseStaysUnpaidAndAppliesTheRegion() throws Exception {
		consentDialog(DialogAction.NEUTRAL);
		// The neutral button launches the purchase. BillingClient reports it as not purchased, so
		// adsRemoved stays false.
		assertEquals("remove_ads_gtr2: not purchased", ShadowToast.getTextOfLatestToast());
		waitFor(() -> MainActivity.adapter.getItemCount() == 1);
		assertFalse(MainActivity.adsRemoved);
	}
}
