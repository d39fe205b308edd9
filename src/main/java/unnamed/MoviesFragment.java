/*
 * Builds the movies home page. Creating the view sets up the settings, cache and progress helpers,
 * then downloads the catalogue when no movie date is stored, or else calls refresh. refresh
 * empties both post lists, returns to page 1 and starts a background job, and displayPosts hides
 * the progress bar and renders the current page's posts. buildSections turns categories and items
 * into one post per non-empty category, and showRails turns posts into horizontal lists.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemPostHome;
import lantevik.streambox.item.ItemSeries;

/** Home page of the movies tab: a slider and one section per category, five sections a page. */
public final class MoviesFragment extends qd1 {
    public CachePolicy cachePolicy;
    public LocalDatabase settings;
    public SettingsSession prefs;
    /**
     * homePosts holds every built section; pagePosts holds only the sections of the page being
     * shown.
     */
    public final ArrayList homePosts = new ArrayList();
    public final ArrayList pagePosts = new ArrayList();
    /**
     * page starts at 1 and is reset there on each refresh.
     */
    public int page = 1;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public View actionView;
    public LinearLayout rails;

    /** The page (fragment_home); it shows the stored catalogue, or downloads it first (TypedHolder 15). */
    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        cachePolicy = new CachePolicy(G());
        settings = new LocalDatabase(G());
        prefs = new SettingsSession(G(), (byte) 1);
        progressDialog = new ProgressDialog(G());
        progressBar = root.findViewById(R.id.pb);
        rails = root.findViewById(R.id.ll_home_rails);
        root.findViewById(R.id.btn_download).setOnClickListener(new ActionClickListener(this, (byte) 0));
        // An empty "date_movies" value means no catalogue has been stored yet, so the download
        // runs instead of a refresh.
        if (prefs.getString("date_movies").isEmpty()) new ActionDialog(this).onReload("date_movies");
        else refresh();
        return root;
    }

    /** One horizontal rail per post, titled but for the slider; a tile opens its movie or series. */
    public static void showRails(Activity activity, LinearLayout rails, ArrayList posts) {
        // Clearing first means repeated calls replace the rails rather than stacking them.
        rails.removeAllViews();
        for (Object o : posts) {
            ItemPostHome post = (ItemPostHome) o;
            ArrayList<HomeItem> items = new ArrayList<>();
            // Movies become type 1 tiles and series type 2, each with ID, name, image and rating;
            // a post may supply either list or both.
            if (post.getArrayListMovies() != null) for (ItemMovies m : post.getArrayListMovies())
                items.add(new HomeItem(1, m.getStreamID(), m.getName(), "", m.getStreamIcon(), m.getRating(), 0, null));
            if (post.getArrayListSeries() != null) for (ItemSeries s : post.getArrayListSeries())
                items.add(new HomeItem(2, s.getSeriesID(), s.getName(), "", s.getCover(), s.getRating(), 0, null));
            // The slider post is shown without a title above it.
            if (!"slider".equals(post.getType())) {
                TextView title = new TextView(activity);
                title.setText(post.getTitle());
                rails.addView(title);
            }
            RecyclerView rv = new RecyclerView(activity);
            rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            RailAdapter adapter = new RailAdapter(activity, null);
            adapter.setItems(items);
            rv.setAdapter(adapter);
            rails.addView(rv);
        }
    }

    /** One section per category holding that category's items, in the items' order. */
    public static void buildSections(ArrayList categories, ArrayList homePosts, ArrayList items) {
        // Each category scans all items, so the work is categories times items. Example:
        // categories A, B, C and items m1 (A), m2 (C), m3 (A) give sections A [m1, m3] and C [m2];
        // B is skipped, and items whose category is not listed appear nowhere.
        for (Object c : categories) {
            ItemCat cat = (ItemCat) c;
            ArrayList<ItemMovies> section = new ArrayList<>();
            for (Object i : items) {
                if (cat.getId().equals(((ItemMovies) i).getCatID())) section.add((ItemMovies) i);
            }
            if (!section.isEmpty()) {
                ItemPostHome post = new ItemPostHome(cat.getId(), cat.getName(), "movies");
                post.setArrayListMovies(section);
                homePosts.add(post);
            }
        }
    }

    public final void displayPosts() {
        // The null check covers calls made before the view has been created.
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        showRails(F(), rails, pagePosts);
    }

    public final void setLoading(boolean loading) {
        if (progressBar != null) progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Reloads the home page from its first page. */
    public final void refresh() {
        // Both lists are cleared before the job starts, so sections from an earlier load are not
        // shown twice.
        homePosts.clear();
        pagePosts.clear();
        page = 1;
        new BackgroundJob(this).execute();
    }
}
