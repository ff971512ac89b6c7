/* Stand-in for Attribouter: show() opens a screen that shows the given raw file's text. */
package me.jfenn.attribouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class Attribouter {
	private final Context context;
	private int file;

	private Attribouter(Context context) { this.context = context; }

	public static Attribouter from(Context context) { return new Attribouter(context); }

	public Attribouter withFile(int rawFile) { file = rawFile; return this; }

	public void show() { context.startActivity(new Intent(context, AboutScreen.class).putExtra("file", file)); }

	public static class AboutScreen extends Activity {
		@Override protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			TextView text = new TextView(this);
			// Shows the raw file as plain text; the library parses that file into an about screen.
			try (InputStream in = getResources().openRawResource(getIntent().getIntExtra("file", 0))) {
				text.setText(new String(in.readAllBytes(), "UTF-8"));
			} catch (IOException e) {
				text.setText(e.toString());
			}
			ScrollView scroll = new ScrollView(this);
			scroll.addView(text);
			setContentView(scroll);
		}
	}
}
