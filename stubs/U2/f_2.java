/* Stand-in for the consent SDK's entry point: no consent form is ever required or shown. */
package U2;

import android.app.Activity;
import android.content.Context;

public class f_2 {
	public static ConsentInformation a(Context context) { return new ConsentInformation(); }

	/** Loads and shows the form when required; none is, so the listener gets no error. */
	public static void b(Activity activity, ConsentInformation.ErrorListener listener) { listener.a(null); }
}
