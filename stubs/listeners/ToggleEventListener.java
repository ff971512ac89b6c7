/* Stand-in for SparkButton's listener. */
package listeners;

import android.widget.ImageView;

public interface ToggleEventListener {
	void onEvent(ImageView button, boolean buttonState);

	void onEventStart(ImageView button, boolean buttonState);

	void onEventEnd(ImageView button, boolean buttonState);
}
