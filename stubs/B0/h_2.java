/* Stand-in for Play Billing's state listener: a on setup finished, b on disconnect. */
package B0;

import com.android.billingclient.api.BillingResult;

public interface h_2 {
	void a(BillingResult result);

	void b();
}
