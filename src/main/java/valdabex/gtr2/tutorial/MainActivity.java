package valdabex.gtr2.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import model.WatchFaceStorage;
import valdabex.gtr2.R;

/* Tutorial mostrato al primo avvio */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(this);
		text.setText(R.string.tutorialText);
		layout.addView(text);
		Button start = new Button(this);
		start.setText(R.string.tutorialStart);
		// Remembers that the tutorial was seen, so the splash opens the main list from now on.
		start.setOnClickListener(v -> {
			new WatchFaceStorage().setTutorialSeen(this);
			startActivity(new Intent(this, valdabex.gtr2.MainActivity.class));
			finish();
		});
		layout.addView(start);
		setContentView(layout);
	}
}
