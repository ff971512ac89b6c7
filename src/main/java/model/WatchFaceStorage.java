/*
 * Wraps the default SharedPreferences. Each method fetches the preferences for the given Context,
 * then either reads one key with a fallback value or writes it with apply, so later reads in the
 * same process see the new value at once. The class keeps no state of its own, so separate
 * instances all read and write the same values.
 */
package model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import valdabex.gtr2.R;

/* Preferenze salvate dell'app */
public class WatchFaceStorage {

	private static SharedPreferences preferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getTheme(Context context) { return preferences(context).getInt("theme", 0); }

	public int getItemDisplay(Context context) { return preferences(context).getInt("itemDisplay", 1); }

	/**
	 * Each favorite is stored under "favorite_" plus the name, for example favorite_blue01.
	 * Removing the favorite deletes the key, so isFavorite falls back to false.
	 */
	public void addFavorite(Context context, String name) { preferences(context).edit().putBoolean("favorite_" + name, true).apply(); }

	public void removeFavorite(Context context, String name) { preferences(context).edit().remove("favorite_" + name).apply(); }

	public boolean isFavorite(Context context, String name) { return preferences(context).getBoolean("favorite_" + name, false); }

	/* "N" finché il tutorial non è stato visto */
	public String getTutorialSeen(Context context) { return preferences(context).getString("tutorial", "N"); }

	public void setTutorialSeen(Context context) { preferences(context).edit().putString("tutorial", "S").apply(); }

	/* Filtri salvati: "region", "includedTags", "excludedTags"; "" se assenti */
	public String getFilter(Context context, String key) { return preferences(context).getString(key, ""); }

	public void setFilter(Context context, String key, String value) { preferences(context).edit().putString(key, value).apply(); }

	public String getServerAddress(Context context) { return preferences(context).getString("server", context.getString(R.string.serverAddress)); }
}
