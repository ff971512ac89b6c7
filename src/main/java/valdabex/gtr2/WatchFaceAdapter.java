/*
 * Shows a list of watch faces in a RecyclerView, with a filtered view of it that can change. The
 * constructor takes the full list and a listener, and the displayed `filteredItems` starts as that
 * same list. `getFilter` builds a new list from the tag lists, search text and favorites flag held
 * in `MainActivity` static fields, then swaps it in and calls the listener. `onCreateViewHolder`
 * picks a layout, stores the context from the first parent, and wires the card tap to open
 * `WatchFaceActivity` and the star to save or drop a favorite through `WatchFaceStorage`.
 * `onBindViewHolder` passes to `bindItem`, which relies on that stored context, so it needs a
 * holder to have been created first.
 */
package valdabex.gtr2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;
import java.util.Date;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class WatchFaceAdapter extends RecyclerView.Adapter implements Filterable
{
    private ArrayList<model.WatchFace> items;
    /**
     * The list on screen, which adapter positions index into. It is the same object as `items`
     * until the first filter pass replaces it.
     */
    private ArrayList<model.WatchFace> filteredItems;

    public ArrayList<model.WatchFace> getItems() { return items; }
    public ArrayList<model.WatchFace> getFilteredItems() { return filteredItems; }

    /**
     * Set once from the first parent, and used later by binding, taps and star events.
     */
    private Context context = null;

    /**
     * Keeps favorites and reads the theme and item-display settings.
     */
    model.WatchFaceStorage storage;

    OnFilterListener listener;

    /**
     * Fills one recycled holder from `filteredItems`, so `position` must be below
     * `getItemCount()`.
     */
    public void bindItem(WatchFaceViewHolder holder, final int position) {

        model.WatchFace item = filteredItems.get(position);

        Glide.with(context).load(item.getUrl()).into(holder.thumbnail);

        // Both states are set on every bind because holders are reused. Setting only one would let
        // a row keep the previous item's star.
        if(item.isFavorite()) holder.favoriteButton.setChecked(true);
        else holder.favoriteButton.setChecked(false);

        // INVISIBLE rather than GONE keeps the badge's space, so row layout stays the same either
        // way.
        if(item.isNew())
            holder.newBadge.setVisibility(View.VISIBLE);
        else   holder.newBadge.setVisibility(View.INVISIBLE);

        // The null check comes first, so an item with no update date hides the badge instead of
        // calling `after` on null.
        if(item.getUpdateDate() != null && item.getUpdateDate().after(new Date(631148400000L)))
            holder.updatedBadge.setVisibility(View.VISIBLE);
        else   holder.updatedBadge.setVisibility(View.INVISIBLE);

        holder.ratingBar.setRating(item.getRating());
        // The count is turned into text because `TextView.setText(int)` would treat the number as
        // a resource ID.
        holder.downloadCount.setText(Integer.toString(item.getDownloads()));

        holder.title.setText(item.getName());

        // Flag image for the watch face's country code
        switch(item.getCountry()){
            // The string switch uses `equals`, so codes must match exactly, including case.
            case "IT": holder.countryFlag.setImageResource(2131230930);break;
            case "EN": holder.countryFlag.setImageResource(2131230921);break;
            case "CI": holder.countryFlag.setImageResource(2131230918);break;
            case "JP": holder.countryFlag.setImageResource(2131230931);break;
            case "FR": holder.countryFlag.setImageResource(2131230926);break;
            case "DE": holder.countryFlag.setImageResource(2131230920);break;
            case "ES": holder.countryFlag.setImageResource(2131230922);break;
            case "RU": holder.countryFlag.setImageResource(2131230938);break;
            case "EU": holder.countryFlag.setImageResource(2131230924);break;
            case "SK": holder.countryFlag.setImageResource(2131230939);break;
            case "HU": holder.countryFlag.setImageResource(2131230928);break;
            case "KO": holder.countryFlag.setImageResource(2131230932);break;
            case "TH": holder.countryFlag.setImageResource(2131230941);break;
            case "SV": holder.countryFlag.setImageResource(2131230940);break;
            case "IN": holder.countryFlag.setImageResource(2131230929);break;
            case "TU": holder.countryFlag.setImageResource(2131230942);break;
            case "OL": holder.countryFlag.setImageResource(2131230934);break;
            case "PO": holder.countryFlag.setImageResource(2131230936);break;
            case "GR": holder.countryFlag.setImageResource(2131230927);break;
            case "CZ": holder.countryFlag.setImageResource(2131230919);break;
            case "NO": holder.countryFlag.setImageResource(2131230933);break;
            case "ET": holder.countryFlag.setImageResource(2131230923);break;
            case "RO": holder.countryFlag.setImageResource(2131230937);break;
            case "FI": holder.countryFlag.setImageResource(2131230925);break;
            case "PB": holder.countryFlag.setImageResource(2131230935);break;
            case "UC": holder.countryFlag.setImageResource(2131230943);break;
        }

        // The theme icon is only set in the compact layouts, and the theme is read from storage on
        // each bind.
        if(!MainActivity.largeCards) {
            int theme = storage.getTheme(context);

            // Themes 0 to 5 show the placeholder preview image
            switch (theme) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    holder.themeIcon.setImageResource(2131231177);
                    break;
            }
        }
    }

    @Override
    public WatchFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (context == null) {
            context = parent.getContext();
        }

        View v;

        int itemdisplay = storage.getItemDisplay(context);

        if(MainActivity.largeCards) {
            v = LayoutInflater.from(context).inflate(2131492951, parent, false);
        }
        else if(itemdisplay ==2){
            v = LayoutInflater.from(context).inflate(2131492950, parent, false);
        }
        else{
            v = LayoutInflater.from(context).inflate(2131492952, parent, false);
        }

        // The holder casts the root view to CardView, so each of the three layouts must have a
        // CardView root.
        final WatchFaceViewHolder holder = new WatchFaceViewHolder(v);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time, not captured at creation, because recycled
                // holders show different items. `getAdapterPosition` returns -1 while a layout is
                // pending, and the tap is then ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;

                // Indexes `filteredItems`, not `items`, because adapter positions refer to the
                // displayed list.
                model.WatchFace selected = filteredItems.get(position);

                Intent i = new Intent(WatchFaceAdapter.this.context, WatchFaceActivity.class);

                // The detail screen gets the item's fields under these extra keys, plus the
                // current `MainActivity` colors.
                i.putExtra("WATCHFACE_CARATTERISTICHE", selected.getFeatures());
                i.putExtra("WATCHFACE_TAGS", selected.getTags());
                i.putExtra("WATCHFACE_AUTORE", selected.getAuthor());
                i.putExtra("WATCHFACE_URL", selected.getUrl());
                i.putExtra("WATCHFACE_NAZIONE", selected.getCountry());
                i.putExtra("WATCHFACE_NOME", selected.getName());

                i.putExtra("COLORE_PRIMARIO", MainActivity.primaryColor);
                i.putExtra("COLORE_SECONDARIO", MainActivity.secondaryColor);
                i.putExtra("COLORE_TESTO", MainActivity.textColor);

                context.startActivity(i);
            }
        });

        // Same ID as `holder.favoriteButton`, looked up from the same root, so this is the
        // holder's star.
        SparkButton starButton =  v.findViewById(2131296848);

        starButton.setEventListener(new listeners.ToggleEventListener() {
            @Override
            public void onEvent(ImageView button, boolean buttonState) {

                // `buttonState` is the star's new checked state. Each branch reads the position
                // again at event time, for the same reason as the tap handler.
                if(buttonState){

                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;

                    model.WatchFace item = filteredItems.get(position);
                    // File name from the URL, without path and extension
                    String wfName = MainActivity.fileName(item.getUrl());

                    // Favorites are stored by file name rather than by full URL. The item's own
                    // flag is also updated, so the favorites-only filter and later binds see the
                    // change without reading storage again.
                    storage.addFavorite(context, wfName);

                    item.setFavorite(true);
                }
                else{

                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;

                    model.WatchFace item = filteredItems.get(position);
                    String wfName = MainActivity.fileName(item.getUrl());

                    storage.removeFavorite(context, wfName);

                    item.setFavorite(false);

                    if(MainActivity.favoritesOnly){
                        // In favorites-only mode an unstarred face leaves the list at once.
                        filteredItems.remove(position);
                        // The whole list is redrawn, so the rows after the removed one move up one
                        // position.
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onEventEnd(ImageView imageView, boolean b) {}

            @Override
            public void onEventStart(ImageView imageView, boolean b) {}
        });

        return holder;
    }

    public WatchFaceAdapter(ArrayList<model.WatchFace> array, OnFilterListener listener){
        this.items = array;
        // Sharing the list means every item shows before any filter has run.
        this.filteredItems = items;

        storage = new model.WatchFaceStorage();

        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android runs `performFiltering` on a worker thread
        // and `publishResults` on the UI thread. The search text comes from
        // `MainActivity.searchBar`, not from the `charSequence` argument.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Tags are pipe-separated, and the pipe is escaped because `split` takes a regex.
                // For example, "" splits to [""], which the `included[0].equals("")` checks treat
                // as no filter, while "a|b" splits to ["a","b"].
                final String[] included = MainActivity.includedTags.split("\\|");
                final String[] excluded = MainActivity.excludedTags.split("\\|");

                final boolean preferiti = MainActivity.favoritesOnly;

                final String query = MainActivity.searchBar.getText();

                // `filteredList` is a fresh list, so filtering never changes `items` itself, and
                // the displayed `filteredItems` stays as it is until `publishResults`.

                ArrayList<model.WatchFace> filteredList = new ArrayList<>();

                for (model.WatchFace o : items) {

                    boolean tag_match = false;

                    // Every included tag must be present
                    if (included.length > 0 && !included[0].equals("")) {
                        int tagmatch = 0;
                        // Matching is a substring test on `getFeatures()`, not on `getTags()`.
                        // With included tags ["a","b"] and features containing only "a",
                        // `tagmatch` is 1, not 2, so the item is rejected. Null features count as
                        // no match.
                        for (int i = 0; i < included.length; i++) {
                            if (o.getFeatures()!= null &&
                                    o.getFeatures().contains(included[i])) {
                                tagmatch++;
                            }
                        }
                        if (tagmatch == included.length) tag_match = true;
                    } else tag_match = true;

                    // Any excluded tag rejects the item
                    if (excluded.length > 0 && !excluded[0].equals("")) {
                        int tagmatch = 0;
                        // Null features never match an excluded tag, so excluding alone never
                        // rejects such an item.
                        for (int i = 0; i < excluded.length; i++) {
                            if (o.getFeatures()!= null &&
                                    o.getFeatures().contains(excluded[i])) {
                                tagmatch++;
                            }
                        }
                        if (tagmatch > 0) tag_match = false;
                    }

                    // Upper-casing makes the query match case-insensitive across tags, name and
                    // author. An empty query matches every item because any string contains "".
                    // When `preferiti` is set, only starred items pass.
                    if ((o.getTags().toUpperCase().contains(query.toUpperCase()) ||
                            o.getName().toUpperCase().contains(query.toUpperCase()) ||
                            o.getAuthor().toUpperCase().contains(query.toUpperCase())) &&
                            tag_match &&
                            (!preferiti || o.isFavorite())) {
                        filteredList.add(o);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast holds because `values` is always the ArrayList built in
                // `performFiltering`.
                filteredItems = (ArrayList<model.WatchFace>) filterResults.values;

                // `MainActivity` is refreshed with its current page before the adapter redraws.
                MainActivity.refreshResults(MainActivity.currentPage);

                notifyDataSetChanged();

                // The listener runs last, when the adapter already reflects the new list.
                listener.onFilterFinished();
            }
        };
    }

    @Override
    public int getItemCount() { return filteredItems.size(); }

    /**
     * Looks up the row's child views once per holder, so binding never calls `findViewById`.
     */
    static class WatchFaceViewHolder extends RecyclerView.ViewHolder
        {
            ImageView thumbnail;
            ImageView updatedBadge;
            ImageView newBadge;
            ImageView themeIcon;
            ImageView countryFlag;

            CardView cardView;
            SparkButton favoriteButton;
            MaterialRatingBar ratingBar;

            TextView title,downloadCount;

            private WatchFaceViewHolder(View v) {

                super(v);

                // The root view is the card itself, and its tap is what opens the detail screen.
                cardView = (CardView) v;
                thumbnail = v.findViewById(2131296583);
                favoriteButton = v.findViewById(2131296848);

                newBadge = v.findViewById(2131296803);
                updatedBadge = v.findViewById(2131296443);
                themeIcon = v.findViewById(2131296584);
                countryFlag = v.findViewById(2131296587);

                ratingBar  = v.findViewById(2131296857);

                downloadCount = v.findViewById(2131296805);
                title = v.findViewById(2131296797);
            }
        }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WatchFaceViewHolder) holder, position);
    }

    /**
     * Called from `publishResults`, so it runs on the UI thread after the filtered list is shown.
     */
    public interface OnFilterListener{
        void onFilterFinished();
    }
}
