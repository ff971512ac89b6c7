/*
 * Holds one catalogue entry as parsed from the server, plus a favorite flag that the caller sets
 * after construction from stored preferences. Every other field is final, is fixed by the
 * constructor and is read only through its getter.
 */
package model;

import java.util.Date;

/* Una watch face del catalogo */
public class WatchFace {

	private final String name, author, url, country, features, tags;
	private final float rating;
	private final int downloads;
	private final boolean isNew;
	private final Date updateDate;
	/**
	 * The only non-final field. It is false until setFavorite is called, which
	 * MainActivity.loadCatalog does with the result of WatchFaceStorage.isFavorite.
	 */
	private boolean favorite;

	public WatchFace(String name, String author, String url, String country, String features, String tags,
					 float rating, int downloads, boolean isNew, Date updateDate) {
		this.name = name;
		this.author = author;
		this.url = url;
		this.country = country;
		this.features = features;
		this.tags = tags;
		this.rating = rating;
		this.downloads = downloads;
		this.isNew = isNew;
		this.updateDate = updateDate;
	}

	public String getName() { return name; }
	public String getAuthor() { return author; }
	public String getUrl() { return url; }
	public String getCountry() { return country; }
	public String getFeatures() { return features; }
	public String getTags() { return tags; }
	public float getRating() { return rating; }
	public int getDownloads() { return downloads; }
	public boolean isNew() { return isNew; }
	public Date getUpdateDate() { return updateDate; }
	public boolean isFavorite() { return favorite; }
	public void setFavorite(boolean favorite) { this.favorite = favorite; }
}
