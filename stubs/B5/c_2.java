/* Stand-in for a toast helper: a Toast with a static a(context, text, duration). */
package B5;

import android.content.Context;
import android.widget.Toast;

public class c_2 extends Toast {
	public c_2(Context context) { super(context); }

	public static Toast a(Context context, CharSequence text, int duration) { return makeText(context, text, duration); }
}
