/* Stand-in for the consent SDK's consent information: an update always succeeds, and c(), may ads
 * be requested, is true after it until reset(). */
package U2;

import android.app.Activity;

public class ConsentInformation {
	private boolean canRequestAds;

	public interface SuccessListener {
		void a();
	}

	public interface ErrorListener {
		void a(e_2 error);
	}

	public void a(Activity activity, d_2 params, SuccessListener onSuccess, ErrorListener onFailure) {
		canRequestAds = true;
		onSuccess.a();
	}

	public boolean c() { return canRequestAds; }

	public void reset() { canRequestAds = false; }
}
