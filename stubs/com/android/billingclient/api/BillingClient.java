/* Stand-in for Play Billing's client: setup answers OK and the query answers no purchases, unless a
 * test's own call says otherwise; a launched purchase is never made. */
package com.android.billingclient.api;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
	private static int setupResponse = 0;
	private static List<Purchase> purchases = List.of();

	public static void setSetupResponse(int responseCode) { setupResponse = responseCode; }

	public static void setPurchases(Purchase... owned) { purchases = List.of(owned); }

	public void startConnection(BillingClientStateListener listener) { listener.onBillingSetupFinished(new BillingResult(setupResponse)); }

	public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) { listener.onQueryPurchasesResponse(new BillingResult(0), new ArrayList<>(purchases)); }

	/** Answers 1, cancelled by the user: no purchase is made. */
	public BillingResult launchPurchase(Activity activity, String productId) {
		Toast.makeText(activity, productId + ": not purchased", Toast.LENGTH_SHORT).show();
		return new BillingResult(1);
	}
}
