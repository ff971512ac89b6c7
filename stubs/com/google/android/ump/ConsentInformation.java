/* Stand-in for the consent SDK's information: ads may be requested after an update, until reset(). */
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
	private boolean canRequestAds;

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError error);
	}

	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onSuccess,
			OnConsentInfoUpdateFailureListener onFailure) {
		canRequestAds = true;
		onSuccess.onConsentInfoUpdateSuccess();
	}

	public boolean canRequestAds() { return canRequestAds; }

	public void reset() { canRequestAds = false; }
}
