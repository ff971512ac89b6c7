/*
 * Neutral-button handler of the consent error dialog. It starts the remove-ads purchase flow, then
 * applies the region from preferences, reaching the main activity through the purchases and
 * billing listeners.
 */
package valdabex.gtr2;

import com.afollestad.materialdialogs.*;

class ConsentDismissListener implements MaterialDialog.SingleButtonCallback {
	private final PurchasesQueryListener purchasesListener;
	
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
		purchasesListener.billingListener.mainActivity.launchRemoveAdsPurchase();
		purchasesListener.billingListener.mainActivity.applyRegionFromPreference();
	}
	
	ConsentDismissListener(PurchasesQueryListener purchasesListener) {
		this.purchasesListener = purchasesListener;
	}
}
