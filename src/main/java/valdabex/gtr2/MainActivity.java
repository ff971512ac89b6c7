/*
 * Builds the catalogue screen in code and downloads the face list on a background thread into
 * catalog. On the main thread it then creates a WatchFaceAdapter, and applyRegionFromPreference
 * copies the faces of the saved region into the adapter's items and asks the adapter to refilter.
 * When the adapter reports onFilterFinished, a face named by a link may be opened. Static fields
 * are read directly by other classes and tests, so onCreate resets adapter to null, and later
 * calls check for null before using it. Billing setup is started at the end of onCreate with a
 * BillingSetupListener bound to this activity.
 */
package valdabex.gtr2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingClient;
import com.google.android.ump.ConsentInformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import model.WatchFace;
import model.WatchFaceStorage;

/* Schermata principale: elenco delle watch face del server, ricerca, filtri, preferiti */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements WatchFaceAdapter.OnFilterListener {

	/**
	 * These flags are process-wide and outlive any one activity instance, which is why
	 * ServerTestBase resets four of them before each test.
	 */
	static boolean largeCards, favoritesOnly, adsRemoved, limitedLoad, fetchFinished;
	/* Tag separati da "|", "" per nessuno */
	static String includedTags = "", excludedTags = "";
	static SearchBar searchBar;
	static int currentPage, primaryColor, secondaryColor, textColor;
	static TextView resultsLine;
	static WatchFaceAdapter adapter;

	BillingClient billingClient;
	ConsentInformation consentInformation;
	boolean billingConnected;

	private final WatchFaceStorage storage = new WatchFaceStorage();
	/**
	 * Only loadCatalog adds to this list. applyRegionFromPreference rebuilds the adapter's items
	 * from it each time, so a changed region starts again from every face.
	 */
	private final ArrayList<WatchFace> catalog = new ArrayList<>();
	RecyclerView list;
	TextView adArea;
	/* Id della watch face da aprire, ricevuto da un link */
	private String linkedId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		primaryColor = getColor(R.color.primary);
		secondaryColor = getColor(R.color.secondary);
		textColor = getColor(R.color.text);
		// The saved tag filters are copied into the static fields on every start, before any
		// adapter exists.
		includedTags = storage.getFilter(this, "includedTags");
		excludedTags = storage.getFilter(this, "excludedTags");
		// Set when the screen is opened from a link. It is consumed once, in onFilterFinished.
		linkedId = getIntent().getStringExtra("id");
		// Cleared so that, until the new download finishes, filter, applyRegionFromPreference and
		// the large-cards menu item skip an adapter left over from an earlier instance.
		adapter = null;

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		searchBar = new SearchBar(this, this::filter);
		layout.addView(searchBar);
		resultsLine = new TextView(this);
		layout.addView(resultsLine);
		adArea = new TextView(this);
		adArea.setText(R.string.advertisement);
		adArea.setBackgroundColor(getColor(R.color.adArea));
		adArea.setVisibility(View.GONE);
		layout.addView(adArea);
		list = new RecyclerView(this);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		layout.addView(scroll);
		setContentView(layout);

		// The network request runs off the main thread. loadCatalog posts its results back with
		// runOnUiThread.
		new Thread(this::loadCatalog).start();

		billingClient = new BillingClient();
		billingClient.startConnection(new BillingSetupListener(this));
	}

	/* Scarica il catalogo dal server, fuori dal thread principale */
	private void loadCatalog() {
		try {
			// A missing field, bad JSON or an I/O error aborts the whole load and shows only a
			// toast with the exception text. Faces parsed before the failure stay in catalog, but
			// no adapter is created.
			JSONArray faces = new JSONArray(request(this, "/faces", null));
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
			for (int i = 0; i < faces.length(); i++) {
				JSONObject o = faces.getJSONObject(i);
				WatchFace face = new WatchFace(o.getString("name"), o.getString("author"), o.getString("url"),
						o.getString("country"), o.getString("features"), o.getString("tags"), (float) o.getDouble("rating"),
						o.getInt("downloads"), o.getString("new").equals("1"),
						dateFormat.parse(o.getString("updated"), new ParsePosition(0)));
				// Favorites are keyed by the url's file name, for example a url ending in
				// /img/blue01.png is looked up as favorite_blue01.
				face.setFavorite(storage.isFavorite(this, fileName(face.getUrl())));
				catalog.add(face);
			}
			// Views may only be touched on the main thread. The adapter starts with its own copy
			// of catalog, and applyRegionFromPreference then replaces its contents with the
			// region's subset.
			runOnUiThread(() -> {
				adapter = new WatchFaceAdapter(new ArrayList<>(catalog), this);
				list.setAdapter(adapter);
				applyRegionFromPreference();
			});
		} catch (IOException | JSONException e) {
			runOnUiThread(() -> Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show());
		}
	}

	/* Nome del file dall'url, senza percorso ed estensione */
	static String fileName(String url) {
		return url.substring(url.lastIndexOf("/") + 1, url.length() - 4);
	}

	/* Richiesta al server dell'app: GET, o POST del modulo form se non è null */
	static String request(Context context, String path, String form) throws IOException {
		// The base address comes from the "server" preference, falling back to the app's string
		// resource. The path is appended as it is, so callers must URL-encode any query values.
		HttpURLConnection connection = (HttpURLConnection) new URL(new WatchFaceStorage().getServerAddress(context) + path).openConnection();
		// Enabling output makes HttpURLConnection send a POST with the form bytes. Without a form
		// the request stays a GET, and no content type is set in either case.
		if (form != null) {
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		// For HTTP error statuses getInputStream throws an IOException, so callers see a failed
		// request as an exception rather than as an error body.
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private void filter() {
		// Before the catalogue arrives there is no adapter, so search changes made during the
		// download are ignored until the first region pass.
		if (adapter != null) adapter.getFilter().filter(null);
	}

	/* Limita l'elenco completo alle watch face della regione salvata (tutte se nessuna), poi filtra */
	void applyRegionFromPreference() {
		// The region must match a face's country exactly. For example "IT" keeps only faces whose
		// country is "IT", and an empty region keeps every face.
		if (adapter == null) return;
		String region = storage.getFilter(this, "region");
		// The adapter's own item list is cleared and refilled in place rather than being replaced.
		adapter.getItems().clear();
		for (WatchFace face : catalog) {
			if (region.isEmpty() || face.getCountry().equals(region)) adapter.getItems().add(face);
		}
		// Refiltering afterwards applies search, tags and favorites to the new subset.
		filter();
	}

	static void refreshResults(int page) {
		// Formats the results string with the adapter's current item count, for example "6 watch
		// faces".
		resultsLine.setText(resultsLine.getResources().getString(R.string.results, adapter.getItemCount()));
	}

	/* Apre la watch face del link, come un tocco sulla sua scheda */
	@Override
	public void onFilterFinished() {
		// linkedId is copied and cleared first, so the link opens only after the first filter pass
		// and not after later searches.
		String id = linkedId;
		linkedId = null;
		// Scans the filtered items for a file name equal to the id and clicks the list child at
		// the same index, as a user's tap would.
		for (int i = 0; id != null && i < adapter.getItemCount(); i++) {
			if (fileName(adapter.getFilteredItems().get(i).getUrl()).equals(id)) list.getChildAt(i).performClick();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 to 4 match the cases in onOptionsItemSelected. The two checkable items start
		// from the current static flags.
		menu.add(0, 1, 0, R.string.favourites).setCheckable(true).setChecked(favoritesOnly);
		menu.add(0, 2, 0, R.string.largeCards).setCheckable(true).setChecked(largeCards);
		menu.add(0, 3, 0, R.string.filter);
		menu.add(0, 4, 0, R.string.about);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 1:
				// Toggles between favorites only and every face, then refilters.
				favoritesOnly = !favoritesOnly;
				item.setChecked(favoritesOnly);
				filter();
				return true;
			case 2:
				largeCards = !largeCards;
				item.setChecked(largeCards);
				// A new adapter binding inflates every card again in the new layout.
				if (adapter != null) list.setAdapter(adapter);
				return true;
			case 3:
				showFilterDialog();
				return true;
			case 4:
				startActivity(new Intent(this, AboutActivity.class));
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showFilterDialog() {
		// fields and keys are parallel arrays: the same index pairs an EditText with its
		// preference key.
		int[] fields = {R.id.filter_include, R.id.filter_exclude, R.id.filter_region};
		String[] keys = {"includedTags", "excludedTags", "region"};
		MaterialDialog dialog = new MaterialDialog.Builder(this)
				.title(R.string.filter)
				.customView(R.layout.dialog_filter, true)
				.positiveText(R.string.renameFile)
				.negativeText(R.string.cancelButtonLabel)
				.onPositive((d, which) -> {
					for (int i = 0; i < keys.length; i++) {
						// Every field is saved trimmed, even when unchanged, so emptying a field
						// clears that filter.
						storage.setFilter(this, keys[i], ((EditText) d.getCustomView().findViewById(fields[i])).getText().toString().trim());
					}
					// The static tag fields are read back after saving, then the region subset is
					// rebuilt, which also refilters the list.
					includedTags = storage.getFilter(this, "includedTags");
					excludedTags = storage.getFilter(this, "excludedTags");
					applyRegionFromPreference();
				})
				.build();
		// The fields are filled after build() because the dialog's custom view exists only from
		// then on.
		for (int i = 0; i < keys.length; i++) {
			((EditText) dialog.getCustomView().findViewById(fields[i])).setText(storage.getFilter(this, keys[i]));
		}
		dialog.show();
	}

	/* Il GDPR si applica secondo le preferenze IAB TCF */
	boolean isGdprApplies() {
		// A missing key reads as 0, so only a stored 1 counts as the GDPR applying.
		return PreferenceManager.getDefaultSharedPreferences(this).getInt("IABTCF_gdprApplies", 0) == 1;
	}

	/* Consenso allo scopo 1, il primo carattere di IABTCF_PurposeConsents */
	boolean hasAdConsent() {
		// A missing or empty string gives false. "0111" also gives false, because only the first
		// character is checked.
		return PreferenceManager.getDefaultSharedPreferences(this).getString("IABTCF_PurposeConsents", "").startsWith("1");
	}

	void initAds() {
		// Only shows the placeholder TextView; hideAdPlaceholder hides it again.
		adArea.setVisibility(View.VISIBLE);
	}

	void hideAdPlaceholder() {
		adArea.setVisibility(View.GONE);
	}

	void launchRemoveAdsPurchase() {
		billingClient.launchPurchase(this, "remove_ads_gtr2");
	}
}
