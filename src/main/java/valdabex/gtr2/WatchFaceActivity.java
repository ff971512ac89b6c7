/*
 * Shows one face from its intent extras: texts, image, an editable tag field, buttons for tags and
 * comments, and the comment list. At start SendCommentTask runs with only the face id to load
 * comments. Posting a comment passes a reply id as well, and the same task then reloads the list.
 * Tags are sent by SubmitTagsTask after the confirm dialog. Both tasks call MainActivity.request
 * in the background and touch views only in onPostExecute.
 */
package valdabex.gtr2;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/* Schermata di una watch face: dati, immagine, tag e commenti */
public class WatchFaceActivity extends androidx.appcompat.app.AppCompatActivity {

	/* I commenti della watch face, nell'ordine in cui sono mostrati */
	static List<WatchFaceInfo> comments = new ArrayList<>();
	/**
	 * tagGroup and watchFaceId are package-visible because the submit-tags listeners read and set
	 * them.
	 */
	TagField tagGroup;
	String watchFaceId;
	/**
	 * SendCommentTask reads this field when posting, so it must be set before the task runs with
	 * two parameters.
	 */
	EditText commentInput;

	private LinearLayout commentList;
	private int textColor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String url = intent.getStringExtra("WATCHFACE_URL");
		// The id is the url's file name, for example .../img/red02.png gives red02, the same id
		// that the main list matches links against.
		watchFaceId = MainActivity.fileName(url);
		// A missing color extra reads as 0, which as an ARGB int is fully transparent.
		textColor = intent.getIntExtra("COLORE_TESTO", 0);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(intent.getIntExtra("COLORE_PRIMARIO", 0));
		// Each extra becomes one TextView, in this order. A missing extra gives a TextView with no
		// text.
		for (String key : new String[]{"WATCHFACE_NOME", "WATCHFACE_AUTORE", "WATCHFACE_NAZIONE", "WATCHFACE_CARATTERISTICHE"}) {
			layout.addView(text(intent.getStringExtra(key)));
		}
		ImageView image = new ImageView(this);
		// The image spans the full width and is 400 pixels high. Glide loads the url into it
		// asynchronously.
		layout.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, 400);
		Glide.with(this).load(url).into(image);
		tagGroup = new TagField(this);
		// The tags arrive as one comma-separated string, the form that TagField.getTags splits.
		tagGroup.setText(intent.getStringExtra("WATCHFACE_TAGS"));
		tagGroup.setTextColor(textColor);
		layout.addView(tagGroup);
		layout.addView(button(R.string.submitTags, new SubmitTagsClickListener(this, url)));
		layout.addView(button(R.string.labelComment, new AddTextClickListener(this)));
		commentList = new LinearLayout(this);
		commentList.setOrientation(LinearLayout.VERTICAL);
		layout.addView(commentList);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(layout);
		setContentView(scroll);

		// Passing only the face id makes the task load the comments without posting anything.
		new SendCommentTask(this).execute(watchFaceId);
	}

	private TextView text(CharSequence content) {
		TextView view = new TextView(this);
		view.setText(content);
		view.setTextColor(textColor);
		return view;
	}

	private Button button(int label, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(label);
		button.setTextColor(textColor);
		button.setBackgroundColor(getIntent().getIntExtra("COLORE_SECONDARIO", 0));
		button.setOnClickListener(listener);
		return button;
	}

	private void showComments(List<WatchFaceInfo> loaded) {
		// Replaces the static list so that the index i given to each click listener refers to the
		// same entry in comments. Old views are removed first so that a reload doesn't add
		// duplicates.
		comments = loaded;
		commentList.removeAllViews();
		for (int i = 0; i < comments.size(); i++) {
			// Labels are HTML: the TextView shows the rendered text, while the listener receives
			// the raw label.
			TextView view = text(Html.fromHtml(comments.get(i).getLabel()));
			view.setOnClickListener(new HtmlDialogClickListener(this, comments.get(i).getLabel(), i));
			commentList.addView(view);
		}
	}

	private static String encode(String value) {
		// Encodes as application/x-www-form-urlencoded in UTF-8, for example "a b&c" becomes
		// "a+b%26c".
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	/* Con (id della watch face, id del commento a cui risponde) invia il testo di commentInput, poi
	   ricarica i commenti; con il solo id della watch face li ricarica soltanto */
	class SendCommentTask extends AsyncTask<String, Void, List<WatchFaceInfo>> {
		private final WatchFaceActivity activity;

		SendCommentTask(WatchFaceActivity activity) {
			this.activity = activity;
		}

		@Override
		protected List<WatchFaceInfo> doInBackground(String... params) {
			try {
				// Two parameters mean a post comes first. Its response is ignored, and the list is
				// reloaded afterwards in either case.
				if (params.length > 1) {
					MainActivity.request(activity, "/comment", "face=" + encode(params[0]) + "&reply=" + encode(params[1])
							+ "&text=" + encode(activity.commentInput.getText().toString()));
				}
				JSONArray array = new JSONArray(MainActivity.request(activity, "/comments?face=" + encode(params[0]), null));
				List<WatchFaceInfo> loaded = new ArrayList<>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					// The face id fills both string slots apart from the text, and the comments
					// keep the server's order.
					loaded.add(new WatchFaceInfo(o.getInt("id"), params[0], o.getString("text"), params[0], o.getInt("reply"), true));
				}
				return loaded;
			} catch (IOException | JSONException e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<WatchFaceInfo> loaded) {
			if (loaded != null) activity.showComments(loaded);
		}
	}

	/* Invia i tag di tagGroup per la watch face con l'id dato */
	class SubmitTagsTask extends AsyncTask<String, Void, Boolean> {
		private final WatchFaceActivity activity;
		private final String tags;

		SubmitTagsTask(WatchFaceActivity activity) {
			this.activity = activity;
			// The tags are read in the constructor, on the main thread, as trimmed non-empty
			// values joined by commas, for example " a, ,b " gives "a,b".
			tags = String.join(",", activity.tagGroup.getTags());
		}

		@Override
		protected Boolean doInBackground(String... params) {
			try {
				MainActivity.request(activity, "/tags", "face=" + encode(params[0]) + "&tags=" + encode(tags));
				// Only an I/O failure counts as a failed send; the server's reply body is not
				// checked.
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean sent) {
			Toast.makeText(activity, sent ? R.string.tagsSent : R.string.tagsFailed, Toast.LENGTH_SHORT).show();
		}
	}
}
