/* Stand-in for MaterialDialogs: a button runs its callback, then dismisses the dialog unless the caller
 * put its own click listener on it. */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
	private final Button[] buttons = new Button[3];
	private View customView;

	private MaterialDialog(Builder builder) {
		super(builder.context);
		Context context = builder.context;
		setTitle(builder.title);
		setCancelable(builder.cancelable);
		// Icon, content text, custom view and button row all go into one plain vertical
		// LinearLayout. The library instead inflates its own styled layout, so child positions
		// here don't carry over to it.
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		ImageView icon = new ImageView(context);
		icon.setImageDrawable(builder.icon);
		root.addView(icon);
		TextView content = new TextView(context);
		if (builder.content != 0) content.setText(builder.content);
		root.addView(content);
		if (builder.layout != 0) {
			customView = LayoutInflater.from(context).inflate(builder.layout, root, false);
			if (builder.wrapInScroll) {
				ScrollView scroll = new ScrollView(context);
				scroll.addView(customView);
				root.addView(scroll);
			} else root.addView(customView);
		}
		LinearLayout row = new LinearLayout(context);
		for (DialogAction which : DialogAction.values()) {
			int i = which.ordinal();
			if (builder.labels[i] == 0) continue;
			buttons[i] = new Button(context);
			buttons[i].setText(builder.labels[i]);
			buttons[i].setOnClickListener(v -> {
				if (builder.callbacks[i] != null) builder.callbacks[i].onClick(this, which);
				dismiss();
			});
			row.addView(buttons[i]);
		}
		root.addView(row);
		setContentView(root);
	}

	public View getActionButton(DialogAction which) { return buttons[which.ordinal()]; }

	public View getCustomView() { return customView; }

	public interface SingleButtonCallback {
		void onClick(MaterialDialog dialog, DialogAction which);
	}

	public static class Builder {
		private final Context context;
		private int title, content, layout;
		private boolean wrapInScroll, cancelable = true;
		private Drawable icon;
		private final int[] labels = new int[3];
		private final SingleButtonCallback[] callbacks = new SingleButtonCallback[3];

		public Builder(Context context) { this.context = context; }

		public Builder title(int title) { this.title = title; return this; }
		public Builder content(int content) { this.content = content; return this; }
		public Builder customView(int layout, boolean wrapInScroll) { this.layout = layout; this.wrapInScroll = wrapInScroll; return this; }
		public Builder positiveText(int text) { labels[0] = text; return this; }
		public Builder negativeText(int text) { labels[1] = text; return this; }
		public Builder neutralText(int text) { labels[2] = text; return this; }
		public Builder onPositive(SingleButtonCallback callback) { callbacks[0] = callback; return this; }
		public Builder onNegative(SingleButtonCallback callback) { callbacks[1] = callback; return this; }
		public Builder onNeutral(SingleButtonCallback callback) { callbacks[2] = callback; return this; }
		public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
		public Builder icon(Drawable icon) { this.icon = icon; return this; }
		public MaterialDialog build() { return new MaterialDialog(this); }

		public MaterialDialog show() {
			MaterialDialog dialog = build();
			dialog.show();
			return dialog;
		}
	}
}
