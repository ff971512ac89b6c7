/* Stand-in for Glide: fetches the image off the main thread, or shows a placeholder. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Glide {
	private String url;

	public static Glide with(Context context) { return new Glide(); }

	public Glide load(String url) { this.url = url; return this; }

	public void into(ImageView view) {
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				main.post(() -> view.setImageBitmap(bitmap));
			} catch (IOException e) {
				// A failed fetch shows a fixed icon; Glide sets none without an error image.
				main.post(() -> view.setImageResource(android.R.drawable.ic_menu_report_image));
			}
		}).start();
	}
}
