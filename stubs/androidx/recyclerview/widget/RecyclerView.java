/* Stand-in for AndroidX RecyclerView: a vertical view group that binds a view per item. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
	public static final int NO_POSITION = -1;

	private final List<ViewHolder> holders = new ArrayList<>();
	private Adapter adapter;

	public RecyclerView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		adapter.view = this;
		removeAllViews();
		holders.clear();
		bind();
	}

	/**
	 * Every item gets its own view and is bound at once. The library creates views only for
	 * visible items and rebinds on a later layout pass.
	 */
	private void bind() {
		int count = adapter.getItemCount();
		for (int i = 0; i < count; i++) {
			if (i == holders.size()) {
				holders.add(adapter.onCreateViewHolder(this, 0));
				addView(holders.get(i).itemView);
			}
			holders.get(i).position = i;
			adapter.onBindViewHolder(holders.get(i), i);
		}
		while (holders.size() > count) {
			holders.remove(count);
			removeViewAt(count);
		}
	}

	public abstract static class Adapter {
		private RecyclerView view;

		public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(ViewHolder holder, int position);

		public abstract int getItemCount();

		public final void notifyDataSetChanged() {
			if (view != null) view.bind();
		}
	}

	public abstract static class ViewHolder {
		public final View itemView;
		private int position = -1;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}

		public final int getAdapterPosition() {
			return position;
		}
	}
}
