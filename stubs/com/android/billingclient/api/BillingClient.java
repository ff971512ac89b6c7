/* Stand-in for Play Billing's client. No store is reached: setup answers OK, the purchase query
 * answers with the purchases that a test added, none otherwise, and a launched purchase is never
 * made. Only a test's own calls change these answers. */
package com.android.billingclient.api;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import B0.h_2;
import B0.k_2;
import B0.m_2;

public class BillingClient {
	private static int setupResponse = 0;
	private static List<Purchase> purchases = List.of();

	/** For tests: the response code that the next setups answer with. */
	public static void setSetupResponse(int responseCode) { setupResponse = responseCode; }

	/** For tests: the purchases that the purchase query then answers with. */
	public static void setPurchases(Purchase... owned) { purchases = List.of(owned); }

	public void startConnection(h_2 listener) { listener.a(new BillingResult(setupResponse)); }

	public void e(m_2 params, k_2 listener) { listener.a(new BillingResult(0), new ArrayList<>(purchases)); }

	/** Answers 1, cancelled by the user: no purchase is made. */
	public BillingResult launchPurchase(Activity activity, String productId) {
		Toast.makeText(activity, productId + ": not purchased", Toast.LENGTH_SHORT).show();
		return new BillingResult(1);
	}
}
