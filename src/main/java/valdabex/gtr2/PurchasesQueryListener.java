/*
 * Handles the in-app purchase query result and drives the consent flow. The billing callback is
 * moved to the UI thread. A purchase holding the remove-ads product hides the ad placeholder;
 * otherwise consent info is refreshed and the consent form is loaded and shown if required.
 * showConsentForm then either shows a non-cancelable dialog with retry, reset and purchase
 * choices, or marks fetching finished, applies the region and starts ads. State is shared through
 * static MainActivity flags and the activity's consentInformation field.
 */
package valdabex.gtr2;

import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.List;

class PurchasesQueryListener implements PurchasesResponseListener {
	final BillingSetupListener billingListener;
	
	/**
	 * Runs when the consent form step completes; a non-null FormError is only logged, and the
	 * checks below still run.
	 */
	private void showConsentForm(FormError errorParam) {
		if (errorParam != null) {
			String error = String.format("%s: %s", errorParam.getErrorCode(), errorParam.getMessage());
			Log.w("Errore consenso", error);
		}
		// The dialog appears when consentInformation.canRequestAds() is false, or when GDPR applies without ad
		// consent; limitedLoad stays true then.
		if (!billingListener.mainActivity.consentInformation.canRequestAds()||
				(billingListener.mainActivity.isGdprApplies()&&!billingListener.mainActivity.hasAdConsent())) {
			// Set here and cleared in handlePurchases before each consent request.
			MainActivity.limitedLoad=true;
			new MaterialDialog.Builder(billingListener.mainActivity)
					.cancelable(false)
					.title(R.string.dialogTitle)
					.content(R.string.consentErrorMessage)
					.positiveText(R.string.retryConsentLabel)
					.onPositive(new RetryConsentListener(this))
					.negativeText(R.string.resetConsentLabel)
					.onNegative(new RestartAppListener(this))
					.neutralText(R.string.launchPurchaseLabel)
					.onNeutral(new ConsentDismissListener(this))
					.icon(billingListener.mainActivity.getResources().getDrawable(R.drawable.ic_logo))
					.show();
		}
		else {MainActivity.fetchFinished=true;
			// Reached only when ads may be requested; initAds is still skipped when the remove-ads
			// purchase was found.
			billingListener.mainActivity.applyRegionFromPreference();
			if(!MainActivity.adsRemoved) {    billingListener.mainActivity.initAds();
			}
		}
		}
	
	private void requestConsent() {
		// The consent library loads the form and shows it only when required, then calls
		// showConsentForm with any error.
		UserMessagingPlatform.loadAndShowConsentFormIfRequired(billingListener.mainActivity, this::showConsentForm);
	}
	
	private static void logConsentError(FormError errorParam) {
		String error = String.format("%s: %s", errorParam.getErrorCode(), errorParam.getMessage());
		Log.w("Errore consenso", error);
	}
	
	/**
	 * A null list leaves every flag and view unchanged.
	 */
	private void handlePurchases(List purchases) {
		if (purchases!=null) {
			
			for(int i=0;i<purchases.size();i++){
				// Any purchase whose product list holds this product id sets the flag;
				// BillingSetupListener clears it before each query.
				if(((Purchase)purchases.get(i)).getProducts().contains("remove_ads_gtr2")) MainActivity.adsRemoved=true;
			}
			// Purchasers skip the consent request and ads entirely; only the placeholder is
			// hidden.
			if(MainActivity.adsRemoved){
				billingListener.mainActivity.hideAdPlaceholder();
			}
			else {
				MainActivity.limitedLoad = false;
				ConsentRequestParameters requestConfiguration = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
				// The consent info is stored on the activity because showConsentForm and
				// RestartAppListener read it later.
				billingListener.mainActivity.consentInformation = UserMessagingPlatform.getConsentInformation(billingListener.mainActivity);
				// On a successful update requestConsent runs; on failure a warning is logged and
				// no dialog or ads follow.
				billingListener.mainActivity.consentInformation.requestConsentInfoUpdate(billingListener.mainActivity, requestConfiguration, this::requestConsent, PurchasesQueryListener::logConsentError);
				billingListener.mainActivity.invalidateOptionsMenu();
			}
		}
	}
	
	@Override
	public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
		// The billing callback may arrive off the main thread, and handling builds dialogs and
		// touches views, so it is posted to the UI thread.
		billingListener.mainActivity.runOnUiThread(() -> this.handlePurchases(list));
	}
	
	PurchasesQueryListener(BillingSetupListener billingListener) {
		this.billingListener = billingListener;
	}
}
