/* Stand-in for the dialog library's dialog: a title, an optional icon, text and custom view, and up to
 * three buttons. A button runs its callback and then dismisses the dialog, unless the caller put its
 * own click listener on it. */
package v0;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.content.Context;

public class f_2 extends Dialog {
	private final Button[] buttons = new Button[3];
	private View customView;

	private f_2(d_2 builder) {
		super(builder.context);
		Context context = builder.context;
		setTitle(builder.title);
		setCancelable(builder.cancelable);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		if (builder.icon != null) {
			ImageView icon = new ImageView(context);
			icon.setImageDrawable(builder.icon);
			root.addView(icon);
		}
		if (builder.content != 0) {
			TextView content = new TextView(context);
			content.setText(builder.content);
			root.addView(content);
		}
		if (builder.layout != 0) {
			customView = LayoutInflater.from(context).inflate(builder.layout, root, false);
			if (builder.wrapInScroll) {
				ScrollView scroll = new ScrollView(context);
				scroll.addView(customView);
				root.addView(scroll);
			} else root.addView(customView);
		}
		LinearLayout row = new LinearLayout(context);
		for (b_2 which : b_2.values()) {
			int i = which.ordinal();
			if (builder.labels[i] == 0) continue;
			buttons[i] = new Button(context);
			buttons[i].setText(builder.labels[i]);
			buttons[i].setOnClickListener(v -> {
				if (builder.callbacks[i] != null) builder.callbacks[i].a(this, which);
				dismiss();
			});
			row.addView(buttons[i]);
		}
		root.addView(row);
		setContentView(root);
	}

	public View h(b_2 which) { return buttons[which.ordinal()]; }

	public View r() { return customView; }

	public interface i_2 {
		void a(f_2 dialog, b_2 which);
	}

	public static class d_2 {
		private final Context context;
		private int title, content, layout;
		private boolean wrapInScroll, cancelable = true;
		private Drawable icon;
		private final int[] labels = new int[3];
		private final i_2[] callbacks = new i_2[3];

		public d_2(Context context) { this.context = context; }

		public d_2 I(int title) { this.title = title; return this; }
		public d_2 g(int content) { this.content = content; return this; }
		public d_2 j(int layout, boolean wrapInScroll) { this.layout = layout; this.wrapInScroll = wrapInScroll; return this; }
		public d_2 D(int text) { labels[0] = text; return this; }
		public d_2 u(int text) { labels[1] = text; return this; }
		public d_2 w(int text) { labels[2] = text; return this; }
		public d_2 A(i_2 callback) { callbacks[0] = callback; return this; }
		public d_2 y(i_2 callback) { callbacks[1] = callback; return this; }
		public d_2 z(i_2 callback) { callbacks[2] = callback; return this; }
		public d_2 e(boolean cancelable) { this.cancelable = cancelable; return this; }
		public d_2 o(Drawable icon) { this.icon = icon; return this; }
		public f_2 c() { return new f_2(this); }

		public f_2 F() {
			f_2 dialog = c();
			dialog.show();
			return dialog;
		}
	}
}
