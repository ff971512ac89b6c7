package valdabex.gtr2;

import v0.b_2;

class ConsentDismissListener implements v0.f_2.i_2 {
	private final PurchasesQueryListener purchasesListener;
	
	/**
	 * Starts the remove-ads purchase, then applies the region preference whatever the purchase
	 * outcome.
	 */
	@Override public void a(v0.f_2 dialog, b_2 which) {
		purchasesListener.billingListener.mainActivity.launchRemoveAdsPurchase();
		purchasesListener.billingListener.mainActivity.applyRegionFromPreference();
	}
	
	ConsentDismissListener(PurchasesQueryListener purchasesListener) {
		this.purchasesListener = purchasesListener;
	}
}
