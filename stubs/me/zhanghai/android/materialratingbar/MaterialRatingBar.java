/* Stand-in for MaterialRatingBar: a plain RatingBar. */
package me.zhanghai.android.materialratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MaterialRatingBar extends RatingBar {
	public MaterialRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
