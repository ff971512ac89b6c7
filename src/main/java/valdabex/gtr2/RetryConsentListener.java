package valdabex.gtr2;

import v0.b_2;

class RetryConsentListener implements v0.f_2.i_2 {
	private final PurchasesQueryListener purchasesListener;
	
	@Override public void a(v0.f_2 dialog, b_2 which) {
		// Only reapplies the region preference; consent is not requested again here.
		purchasesListener.billingListener.mainActivity.applyRegionFromPreference();
	}
	
	RetryConsentListener(PurchasesQueryListener purchasesListener) {
		this.purchasesListener = purchasesListener;
	}
}
