/*
 * Negative-button handler of the consent error dialog. It resets the stored consent information
 * and restarts the app by finishing the main activity and starting the package's launch intent, so
 * the new start has no stored consent.
 */
package valdabex.gtr2;

import android.content.Intent;

import com.afollestad.materialdialogs.*;

class RestartAppListener implements MaterialDialog.SingleButtonCallback {
	private final PurchasesQueryListener purchasesListener;
	
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
		purchasesListener.billingListener.mainActivity.consentInformation.reset();
		Intent i = purchasesListener.billingListener.mainActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage( purchasesListener.billingListener.mainActivity.getBaseContext().getPackageName() );
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// NEW_TASK with CLEAR_TOP starts the launch activity, clearing any of its activities above
		// it in the task.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		purchasesListener.billingListener.mainActivity.finish();
		purchasesListener.billingListener.mainActivity.startActivity(i);
	}
	
	RestartAppListener(PurchasesQueryListener purchasesListener) {
		this.purchasesListener = purchasesListener;
	}
}
