package valdabex.gtr2;

import U2.d_2;
import U2.e_2;
import U2.f_2;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Handles the purchase query result: hides ads when the product is owned, otherwise starts the
 * consent flow.
 */
class PurchasesQueryListener implements PurchasesResponseListener {
	final BillingSetupListener billingListener;
	
	private void showConsentForm(e_2 errorParam) {
		if (errorParam != null) {
			String error = String.format("%s: %s", errorParam.a(), errorParam.b());
			Log.w("Errore consenso", error);
		}
		// The dialog appears when consentInformation.c() is false, or when GDPR applies without ad
		// consent; limitedLoad stays true then.
		if (!billingListener.mainActivity.consentInformation.c()||
				(billingListener.mainActivity.isGdprApplies()&&!billingListener.mainActivity.hasAdConsent())) {
			MainActivity.limitedLoad=true;
			// Three exits: retry consent, reset and restart, or buy ad removal.
			new v0.f_2.d_2(billingListener.mainActivity)
					.e(false)
					.I(R.string.dialogTitle)
					.g(R.string.consentErrorMessage)
					.D(R.string.retryConsentLabel)
					.A(new RetryConsentListener(this))
					.u(R.string.resetConsentLabel)
					.y(new RestartAppListener(this))
					.w(R.string.launchPurchaseLabel)
					.z(new ConsentDismissListener(this))
					.o(billingListener.mainActivity.getResources().getDrawable(R.drawable.ic_logo))
					.F();
		}
		else {MainActivity.fetchFinished=true;
			billingListener.mainActivity.applyRegionFromPreference();
			if(!MainActivity.adsRemoved) {    billingListener.mainActivity.initAds();
			}
		}
		}
	
	private void requestConsent() {
		f_2.b(billingListener.mainActivity, this::showConsentForm);
	}
	
	private static void logConsentError(e_2 errorParam) {
		String error = String.format("%s: %s", errorParam.a(), errorParam.b());
		Log.w("Errore consenso", error);
	}
	
	private void handlePurchases(List purchases) {
		if (purchases!=null) {
			
			for(int i=0;i<purchases.size();i++){
				// Any purchase whose product list holds this product id sets the flag;
				// BillingSetupListener clears it before each query.
				if(((Purchase)purchases.get(i)).getProducts().contains("remove_ads_gtr2")) MainActivity.adsRemoved=true;
			}
			if(MainActivity.adsRemoved){
				billingListener.mainActivity.hideAdPlaceholder();
			}
			else {
				// Cleared before consent is requested; showConsentForm may set it again.
				MainActivity.limitedLoad = false;
				d_2 requestConfiguration = new d_2.a_2().b(false).a();
				billingListener.mainActivity.consentInformation = f_2.a(billingListener.mainActivity);
				// requestConsent runs on success, logConsentError on failure.
				billingListener.mainActivity.consentInformation.a(billingListener.mainActivity, requestConfiguration, this::requestConsent, PurchasesQueryListener::logConsentError);
				billingListener.mainActivity.invalidateOptionsMenu();
			}
		}
	}
	
	@Override
	public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
		// The billing callback may arrive off the main thread, while dialogs and views need the UI
		// thread.
		billingListener.mainActivity.runOnUiThread(() -> this.handlePurchases(list));
	}
	
	PurchasesQueryListener(BillingSetupListener billingListener) {
		this.billingListener = billingListener;
	}
}
