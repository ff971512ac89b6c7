/* Stand-in for Play Billing's purchases listener. */
package B0;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface k_2 {
	void a(BillingResult result, List<Purchase> purchases);
}
