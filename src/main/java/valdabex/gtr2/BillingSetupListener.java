package valdabex.gtr2;

import B0.h_2;
import B0.m_2;

import android.widget.Toast;

import com.android.billingclient.api.BillingResult;

/**
 * Reacts to billing setup completing and to the connection dropping.
 */
class BillingSetupListener implements h_2 {
	
	final MainActivity mainActivity;
	
	@Override public void a(BillingResult billingResult) {
		int responseCode = billingResult.b();
		// 0 is the OK response code; adsRemoved is reset so that only the purchase query decides
		// it.
		if (responseCode == 0) {
			mainActivity.resultsLoaded = true;
			MainActivity.adsRemoved=false;
			mainActivity.billingClient.e(m_2.a().b("inapp").a(), new PurchasesQueryListener(this));
		}
		else {
			Toast.makeText(mainActivity, "* PlayStore error *",
					Toast.LENGTH_SHORT).show();  }
	}
	
	@Override public void b() {
		mainActivity.resultsLoaded = false;
	}
	
	BillingSetupListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
