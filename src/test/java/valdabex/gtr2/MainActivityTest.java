package valdabex.gtr2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import v0.b_2;
import v0.f_2;

public class MainActivityTest extends ServerTestBase {

    private static View card(MainActivity activity, int position, int id) {
        return activity.list.getChildAt(position).findViewById(id);
    }

    private static String titles(MainActivity activity) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < activity.list.getChildCount(); i++) titles.append(((TextView) card(activity, i, R.id.title)).getText()).append(";");
        return titles.toString();
    }

    /** Waits for the list to show these titles. */
    private static void assertTitles(String expected, MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 300 && !titles(activity).equals(expected); i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(expected, titles(activity));
    }

    private static void search(String text) {
        ((EditText) MainActivity.searchBar.getChildAt(0)).setText(text);
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cardsShowEachFace() throws Exception {
        new model.WatchFaceStorage().addFavorite(RuntimeEnvironment.getApplication(), "blue01");
        MainActivity activity = startMain(new Intent());
        assertTitles("Blue Ocean;Red Sport;Gold Classic;Night Sky;Green Field;Moon Phase;", activity);
        assertEquals("6 watch faces", MainActivity.resultsLine.getText().toString());
        assertEquals("1520", ((TextView) card(activity, 0, R.id.download_count)).getText().toString());
        assertEquals(4.5f, ((RatingBar) card(activity, 0, R.id.rating_bar)).getRating(), 0);
        assertEquals(R.drawable.flag_it, shadowOf(((ImageView) card(activity, 0, R.id.country_flag)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.flag_jp, shadowOf(((ImageView) card(activity, 1, R.id.country_flag)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, card(activity, 0, R.id.new_badge).getVisibility());
        assertEquals(View.VISIBLE, card(activity, 0, R.id.updated_badge).getVisibility());
        assertEquals(View.INVISIBLE, card(activity, 1, R.id.new_badge).getVisibility());
        assertEquals(View.INVISIBLE, card(activity, 1, R.id.updated_badge).getVisibility());
        assertTrue(card(activity, 0, R.id.favorite_button).isSelected());
        assertFalse(card(activity, 1, R.id.favorite_button).isSelected());
    }

    @Test
    public void searchMatchesTagsNameOrAuthorIgnoringCase() throws Exception {
        MainActivity activity = startMain(new Intent());
        search("marta");
        assertTitles("Blue Ocean;Green Field;", activity);
        search("NIGHT");
        assertTitles("Night Sky;Moon Phase;", activity);
        search("sea");
        assertTitles("Blue Ocean;", activity);
    }

    @Test
    public void filterDialogStoresAndAppliesTagsAndRegion() throws Exception {
        MainActivity activity = startMain(new Intent());
        String[][] cases = {{"AOD|Analog", "", "", "Gold Classic;Moon Phase;"}, {"AOD", "Moon", "", "Blue Ocean;Gold Classic;"}, {"", "", "IT", "Blue Ocean;Green Field;"}};
        for (String[] filter : cases) {
            shadowOf(activity).clickMenuItem(3);
            f_2 dialog = (f_2) ShadowDialog.getLatestDialog();
            ((EditText) dialog.r().findViewById(R.id.filter_include)).setText(filter[0]);
            ((EditText) dialog.r().findViewById(R.id.filter_exclude)).setText(filter[1]);
            ((EditText) dialog.r().findViewById(R.id.filter_region)).setText(filter[2]);
            dialog.h(b_2.POSITIVE).performClick();
            search("");
            assertTitles(filter[3], activity);
        }
        assertTitles("Blue Ocean;Green Field;", startMain(new Intent()));
    }

    @Test
    public void starredFaceSurvivesRestartAndLeavesFavouritesWhenUnstarred() throws Exception {
        MainActivity activity = startMain(new Intent());
        card(activity, 2, R.id.favorite_button).performClick();
        activity = startMain(new Intent());
        assertTrue(card(activity, 2, R.id.favorite_button).isSelected());
        shadowOf(activity).clickMenuItem(1);
        assertTitles("Gold Classic;", activity);
        card(activity, 0, R.id.favorite_button).performClick();
        assertTitles("", activity);
    }

    @Test
    public void largeCardsAndItemDisplayChangeTheCardLayout() throws Exception {
        MainActivity activity = startMain(new Intent());
        assertEquals(160, activity.list.getChildAt(0).getLayoutParams().height);
        shadowOf(activity).clickMenuItem(2);
        assertEquals(320, activity.list.getChildAt(0).getLayoutParams().height);
        shadowOf(activity).clickMenuItem(2);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("itemDisplay", 2).commit();
        assertEquals(220, startMain(new Intent()).list.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void tapOpensTheFaceWithItsExtras() throws Exception {
        MainActivity activity = startMain(new Intent());
        activity.list.getChildAt(1).performClick();
        Intent opened = started(activity);
        assertEquals(WatchFaceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Red Sport", opened.getStringExtra("WATCHFACE_NOME"));
        assertEquals("Ken", opened.getStringExtra("WATCHFACE_AUTORE"));
        assertEquals("JP", opened.getStringExtra("WATCHFACE_NAZIONE"));
        assertEquals("Steps|Heart", opened.getStringExtra("WATCHFACE_CARATTERISTICHE"));
        assertEquals("red,sport", opened.getStringExtra("WATCHFACE_TAGS"));
        assertTrue(opened.getStringExtra("WATCHFACE_URL").endsWith("/img/red02.png"));
        assertEquals(activity.getColor(R.color.primary), opened.getIntExtra("COLORE_PRIMARIO", 0));
    }

    @Test
    public void linkIdOpensItsFace() throws Exception {
        MainActivity activity = startMain(new Intent().putExtra("id", "gold03"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("Gold Classic", started(activity).getStringExtra("WATCHFACE_NOME"));
    }

    @Test
    public void aboutShowsTheLicence() throws Exception {
        MainActivity activity = startMain(new Intent());
        shadowOf(activity).clickMenuItem(4);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started(activity)).setup().get();
        Activity screen = Robolectric.buildActivity(me.jfenn.attribouter.Attribouter.AboutScreen.class, started(about)).setup().get();
        TextView text = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().contains("Apache License"));
        assertTrue(about.isFinishing());
    }
}
