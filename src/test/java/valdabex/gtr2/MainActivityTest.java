/*
 * Tests the main list against the local WatchFaceServer. Each test starts MainActivity, waits for
 * the cards, then drives search, the filter dialog, favorites, card size, links or the about
 * screen and checks the card views. Titles are compared as one string joined by ";" in list order,
 * so both which faces show and their order are checked.
 */
package valdabex.gtr2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ServerTestBase {

	private static View card(MainActivity activity, int position, int id) {
		// position is a child index of the RecyclerView, and id names a view inside that card.
		return activity.list.getChildAt(position).findViewById(id);
	}

	private static String titles(MainActivity activity) {
		String titles = "";
		// For example, two cards give "Blue Ocean;Red Sport;" and no cards give "".
		for (int i = 0; i < activity.list.getChildCount(); i++) titles += ((TextView) card(activity, i, R.id.title)).getText() + ";";
		return titles;
	}

	/** Waits for the list to show these titles. */
	private static void assertTitles(String expected, MainActivity activity) throws InterruptedException {
		// Polls up to 300 rounds of sleep plus looper work, because downloading and filtering
		// finish asynchronously.
		for (int i = 0; i < 300 && !titles(activity).equals(expected); i++) idle();
		assertEquals(expected, titles(activity));
	}

	@Test
	public void cardsShowEachFace() throws Exception {
		// blue01 is starred before the activity starts, so the first card's favorite button must
		// show as selected.
		new model.WatchFaceStorage().addFavorite(RuntimeEnvironment.getApplication(), "blue01");
		MainActivity activity = startMain(new Intent());
		assertTitles("Blue Ocean;Red Sport;Gold Classic;Night Sky;Green Field;Moon Phase;", activity);
		assertEquals("6 watch faces", MainActivity.resultsLine.getText().toString());
		assertEquals("1520", ((TextView) card(activity, 0, R.id.download_count)).getText().toString());
		assertEquals(4.5f, ((RatingBar) card(activity, 0, R.id.rating_bar)).getRating(), 0);
		// Card 1 is Red Sport, whose country is JP, so its flag must come from flag_jp.
		assertEquals(R.drawable.flag_jp, shadowOf(((ImageView) card(activity, 1, R.id.country_flag)).getDrawable()).getCreatedFromResId());
		for (int id : new int[]{R.id.new_badge, R.id.updated_badge}) {
			assertEquals(View.VISIBLE, card(activity, 0, id).getVisibility());
			assertEquals(View.INVISIBLE, card(activity, 1, id).getVisibility());
		}
		assertTrue(card(activity, 0, R.id.favorite_button).isSelected());
		assertFalse(card(activity, 1, R.id.favorite_button).isSelected());
	}

	@Test
	public void searchMatchesTagsNameOrAuthorIgnoringCase() throws Exception {
		MainActivity activity = startMain(new Intent());
		// Each pair is a search text and the titles it must leave. "NIGHT" must find both Night
		// Sky and Moon Phase, so matching ignores case.
		String[][] cases = {{"marta", "Blue Ocean;Green Field;"}, {"NIGHT", "Night Sky;Moon Phase;"}, {"sea", "Blue Ocean;"}};
		for (String[] search : cases) {
			((EditText) MainActivity.searchBar.getChildAt(0)).setText(search[0]);
			assertTitles(search[1], activity);
		}
	}

	@Test
	public void filterDialogStoresAndAppliesTagsAndRegion() throws Exception {
		MainActivity activity = startMain(new Intent());
		// Each row gives the include tags, exclude tags, region and expected titles. Included tags
		// are separated by "|", and the last row filters by region IT alone.
		String[][] cases = {{"AOD|Analog", "", "", "Gold Classic;Moon Phase;"}, {"AOD", "Moon", "", "Blue Ocean;Gold Classic;"}, {"", "", "IT", "Blue Ocean;Green Field;"}};
		for (String[] filter : cases) {
			// Menu item 3 opens the filter dialog.
			shadowOf(activity).clickMenuItem(3);
			int[] fields = {R.id.filter_include, R.id.filter_exclude, R.id.filter_region};
			for (int i = 0; i < 3; i++) ((EditText) ShadowDialog.getLatestDialog().findViewById(fields[i])).setText(filter[i]);
			press(DialogAction.POSITIVE);
			assertTitles(filter[3], activity);
		}
		// A fresh activity must keep the last saved filters: region IT with empty tags.
		assertTitles("Blue Ocean;Green Field;", startMain(new Intent()));
	}

	@Test
	public void starredFaceSurvivesRestartAndLeavesFavouritesWhenUnstarred() throws Exception {
		// Stars card 2 in one activity, then checks in a new activity that the preference
		// survived.
		card(startMain(new Intent()), 2, R.id.favorite_button).performClick();
		MainActivity activity = startMain(new Intent());
		assertTrue(card(activity, 2, R.id.favorite_button).isSelected());
		// Menu item 1 turns on favorites only. Unstarring the only favorite then empties the list
		// while the flag stays on.
		shadowOf(activity).clickMenuItem(1);
		assertTitles("Gold Classic;", activity);
		card(activity, 0, R.id.favorite_button).performClick();
		assertTitles("", activity);
	}

	@Test
	public void largeCardsAndItemDisplayChangeTheCardLayout() throws Exception {
		MainActivity activity = startMain(new Intent());
		// Small cards must be 160 high and large cards 320. Toggling twice restores small cards,
		// so only itemDisplay 2 explains the 220 measured next.
		assertEquals(160, activity.list.getChildAt(0).getLayoutParams().height);
		shadowOf(activity).clickMenuItem(2);
		assertEquals(320, activity.list.getChildAt(0).getLayoutParams().height);
		shadowOf(activity).clickMenuItem(2);
		// commit writes synchronously, so the next activity reads 2.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("itemDisplay", 2).commit();
		assertEquals(220, startMain(new Intent()).list.getChildAt(0).getLayoutParams().height);
	}

	@Test
	public void linkIdOpensItsFaceWithItsExtras() throws Exception {
		// red02 is the file name of Red Sport's url, so the list must click that card and start
		// WatchFaceActivity.
		MainActivity activity = startMain(new Intent().putExtra("id", "red02"));
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(WatchFaceActivity.class.getName(), opened.getComponent().getClassName());
		// The extras must carry name, author, country, features and tags in that order of keys.
		assertEquals("Red Sport|Ken|JP|Steps|Heart|red,sport", String.join("|", opened.getStringExtra("WATCHFACE_NOME"), opened.getStringExtra("WATCHFACE_AUTORE"),
				opened.getStringExtra("WATCHFACE_NAZIONE"), opened.getStringExtra("WATCHFACE_CARATTERISTICHE"), opened.getStringExtra("WATCHFACE_TAGS")));
		assertTrue(opened.getStringExtra("WATCHFACE_URL").endsWith("/img/red02.png"));
		assertEquals(activity.getColor(R.color.primary), opened.getIntExtra("COLORE_PRIMARIO", 0));
	}

	@Test
	public void aboutShowsTheLicence() throws Exception {
		MainActivity activity = startMain(new Intent());
		shadowOf(activity).clickMenuItem(4);
		// AboutActivity finishes itself and starts the attribution screen, whose visible text must
		// include "Apache License".
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertTrue(about.isFinishing());
		Intent screen = shadowOf(about).getNextStartedActivity();
		assertTrue(text(Robolectric.buildActivity(me.jfenn.attribouter.Attribouter.AboutScreen.class, screen).setup().get()).contains("Apache License"));
	}
}
