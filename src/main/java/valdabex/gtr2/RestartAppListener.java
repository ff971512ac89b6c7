package valdabex.gtr2;

import android.content.Intent;

import v0.b_2;

class RestartAppListener implements v0.f_2.i_2 {
	private final PurchasesQueryListener purchasesListener;
	
	@Override public void a(v0.f_2 dialog, b_2 which) {
		// Consent is reset before relaunching, and NEW_TASK with CLEAR_TOP starts the launch
		// activity fresh once this one finishes.
		purchasesListener.billingListener.mainActivity.consentInformation.reset();
		Intent i = purchasesListener.billingListener.mainActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage( purchasesListener.billingListener.mainActivity.getBaseContext().getPackageName() );
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		purchasesListener.billingListener.mainActivity.finish();
		purchasesListener.billingListener.mainActivity.startActivity(i);
	}
	
	RestartAppListener(PurchasesQueryListener purchasesListener) {
		this.purchasesListener = purchasesListener;
	}
}
