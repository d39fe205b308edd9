/*
 * Builds the series home page. On creation it inflates the layout, creates the cache, database and
 * settings helpers, and either downloads the catalogue when no series date is stored or loads the
 * stored one through a BackgroundJob. download clears both post lists and starts a ContentLoader
 * whose result returns through a TaggedHolder. buildSections groups items into one ItemPostHome
 * per category, and displayPosts hides the spinner and hands pagePosts to the rail builder shared
 * with MoviesFragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.nemosofts.material.ProgressDialog;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemSeries;
import lantevik.streambox.item.ItemPostHome;

/** Home page of the series tab: a slider and one section per category, five sections a page. */
public final class SeriesFragment extends qd1 {
    public CachePolicy cachePolicy;
    public LocalDatabase settings;
    public SettingsSession prefs;
    /**
     * All category sections; pagePosts holds only those already handed to the rails.
     */
    public final ArrayList homePosts = new ArrayList();
    public final ArrayList pagePosts = new ArrayList();
    public int page = 1;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public SettingsSession dataStore;
    public boolean isLoaded;
    public LinearLayout rails;

    /** The page (fragment_home); it shows the stored catalogue, or downloads it first (TaggedHolder 16). */
    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        cachePolicy = new CachePolicy(G());
        settings = new LocalDatabase(G());
        // prefs and dataStore refer to the same SettingsSession instance.
        prefs = dataStore = new SettingsSession(G(), (byte) 1);
        progressDialog = new ProgressDialog(G());
        progressBar = root.findViewById(R.id.pb);
        rails = root.findViewById(R.id.ll_home_rails);
        root.findViewById(R.id.btn_download).setOnClickListener(v -> download());
        // An empty date_series value means nothing has been stored yet, so the download path is
        // taken.
        if (prefs.getString("date_series").isEmpty()) download();
        else new BackgroundJob(this).execute();
        return root;
    }

    public final void download() {
        // Both lists are cleared first, so pressing the download button again does not append a
        // second copy of every section.
        homePosts.clear();
        pagePosts.clear();
        new ContentLoader((HostActivity) F(), new TaggedHolder(this, (byte) 16), (byte) 2).execute();
    }

    /** One section per category holding that category's items, in the items' order. */
    public static void buildSections(ArrayList categories, ArrayList homePosts, ArrayList items) {
        // Every category is checked against every item. An item whose category id matches no
        // category is left out, and a category with no items gets no section. Example: categories
        // A and B with items a1(A), x(C), a2(A) give one section, A, holding a1 then a2.
        for (Object c : categories) {
            ItemCat cat = (ItemCat) c;
            ArrayList<ItemSeries> section = new ArrayList<>();
            for (Object i : items) {
                if (cat.getId().equals(((ItemSeries) i).getCatID())) section.add((ItemSeries) i);
            }
            if (!section.isEmpty()) {
                ItemPostHome post = new ItemPostHome(cat.getId(), cat.getName(), "series");
                post.setArrayListSeries(section);
                homePosts.add(post);
            }
        }
    }

    public final void displayPosts() {
        // The null check covers a call made before v has set progressBar.
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        // Only pagePosts is drawn; homePosts stays unshown until entries are moved into pagePosts.
        MoviesFragment.showRails(F(), rails, pagePosts);
    }

    public final void setLoading(boolean loading) {
        // The same null guard as displayPosts, for a call made before the view exists.
        if (progressBar != null) progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

}
