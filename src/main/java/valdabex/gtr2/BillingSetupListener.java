/*
 * Reacts to the billing client's connection state. Response code 0 (OK in the billing library)
 * marks billing as connected, clears the ads-removed flag and queries in-app purchases through a
 * PurchasesQueryListener. Any other code shows a toast. A disconnect only clears the connected
 * flag.
 */
package valdabex.gtr2;

import android.widget.Toast;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

class BillingSetupListener implements BillingClientStateListener {
	
	final MainActivity mainActivity;
	
	@Override public void onBillingSetupFinished(BillingResult billingResult) {
		int responseCode = billingResult.getResponseCode();
		if (responseCode == 0) {
			mainActivity.billingConnected = true;
			// The flag is reset before every query, so only the purchases found by this query can
			// set it again.
			MainActivity.adsRemoved=false;
			mainActivity.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesQueryListener(this));
		}
		else {
			Toast.makeText(mainActivity, "* PlayStore error *",
					Toast.LENGTH_SHORT).show();  }
	}
	
	@Override public void onBillingServiceDisconnected() {
		mainActivity.billingConnected = false;
	}
	
	BillingSetupListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
