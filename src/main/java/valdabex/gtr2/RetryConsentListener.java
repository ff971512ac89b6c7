/*
 * Positive-button handler of the consent error dialog; a retry only calls
 * applyRegionFromPreference on the main activity.
 */
package valdabex.gtr2;

import com.afollestad.materialdialogs.*;

class RetryConsentListener implements MaterialDialog.SingleButtonCallback {
	private final PurchasesQueryListener purchasesListener;
	
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
		purchasesListener.billingListener.mainActivity.applyRegionFromPreference();
	}
	
	RetryConsentListener(PurchasesQueryListener purchasesListener) {
		this.purchasesListener = purchasesListener;
	}
}
