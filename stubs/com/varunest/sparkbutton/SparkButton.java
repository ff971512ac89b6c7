/* Stand-in for SparkButton: a star whose click flips its checked state and tells its listener. */
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import listeners.ToggleEventListener;

public class SparkButton extends ImageButton {
	private ToggleEventListener listener;

	public SparkButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChecked(false);
		setOnClickListener(v -> {
			boolean checked = !isSelected();
			setChecked(checked);
			if (listener != null) {
				listener.onEventStart(this, checked);
				listener.onEvent(this, checked);
				listener.onEventEnd(this, checked);
			}
		});
	}

	/** Sets the state without telling the listener. */
	public void setChecked(boolean checked) {
		setSelected(checked);
		setImageResource(checked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
	}

	public void setEventListener(ToggleEventListener listener) {
		this.listener = listener;
	}
}
