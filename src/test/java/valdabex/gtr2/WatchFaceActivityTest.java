/*
 * Opens the watch-face screen for one image on the local test server. It then drives the comment,
 * reply and tag flows by clicking children of the tag field's parent by index. Results are read
 * from the dialog on top, the latest toast, the screen's text and WatchFaceActivity's static
 * comment list.
 */
package valdabex.gtr2;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WatchFaceActivityTest extends ServerTestBase {

	private WatchFaceActivity activity;
	private ViewGroup layout;

	private void open() throws InterruptedException {
		activity = Robolectric.buildActivity(WatchFaceActivity.class, new Intent().putExtra("WATCHFACE_URL", "http://localhost:" + server.port() + "/img/blue01.png")).setup().get();
		layout = (ViewGroup) activity.tagGroup.getParent();
		// Blocks until three comments show. The indices used below depend on that parent's child
		// order: 6 sends tags, 7 opens a comment box and 8 holds the comment list.
		waitFor(() -> comments().getChildCount() == 3);
	}

	private ViewGroup comments() {
		return (ViewGroup) layout.getChildAt(8);
	}

	/** Types the text into the dialog on top, sends and confirms it; true if it still shows. */
	private static boolean send(int field, String text) {
		((TextView) ShadowDialog.getLatestDialog().findViewById(field)).setText(text);
		var dialog = press(DialogAction.POSITIVE);
		// A different latest dialog means a second step came up, so its positive button is pressed
		// as well. The result is whether the first dialog is still open, as it is after a refused
		// comment.
		if (ShadowDialog.getLatestDialog() != dialog) press(DialogAction.POSITIVE);
		return dialog.isShowing();
	}

	@Test
	public void commentNeedsElevenCharactersThenShowsInTheList() throws Exception {
		open();
		layout.getChildAt(7).performClick();
		// Ten characters, "0123456789", are refused: the dialog stays open and a toast explains
		// why.
		assertTrue(send(R.id.txt_comment, "0123456789"));
		assertEquals("The comment is too short", ShadowToast.getTextOfLatestToast());
		assertFalse(send(R.id.txt_comment, "Nice <i>&amp;</i> clean"));
		waitFor(() -> comments().getChildCount() == 4);
		// The HTML is rendered, so "Nice <i>&amp;</i> clean" reads as "Nice & clean".
		assertTrue(text(activity).endsWith("\n  Nice & clean"));
		assertEquals(0, WatchFaceActivity.comments.get(3).getCount());
	}

	@Test
	public void replyKeepsItsThread() throws Exception {
		open();
		comments().getChildAt(2).performClick();
		send(R.id.txt_html_comment, "Yes, it shows the weather.");
		waitFor(() -> comments().getChildCount() == 4);
		comments().getChildAt(1).performClick();
		send(R.id.txt_html_comment, "A second reply in thread one.");
		waitFor(() -> comments().getChildCount() == 5);
		assertEquals(3, WatchFaceActivity.comments.get(3).getCount());
		assertEquals(1, WatchFaceActivity.comments.get(4).getCount());
	}

	@Test
	public void tagsNeedOneTagThenTheCatalogueServesThem() throws Exception {
		open();
		// Only blanks between commas, which counts as no tag.
		activity.tagGroup.setText(" , ");
		layout.getChildAt(6).performClick();
		assertEquals("Enter at least one tag", ShadowToast.getTextOfLatestToast());
		activity.tagGroup.setText("neon, sport,");
		layout.getChildAt(6).performClick();
		press(DialogAction.POSITIVE);
		waitFor(() -> "Tags sent".equals(ShadowToast.getTextOfLatestToast()));
		// The spaces and trailing comma of "neon, sport," are gone from what the catalogue
		// returns, which holds "neon,sport".
		assertTrue(MainActivity.request(RuntimeEnvironment.getApplication(), "/faces", null).contains("\"tags\":\"neon,sport\""));
	}
}
