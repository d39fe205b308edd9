package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.nemosofts.material.ProgressDialog;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemPostHome;

/** Home page of the movies tab: a slider and one section per category, five sections a page. */
public final class MoviesFragment extends qd1 {
    public CachePolicy cachePolicy;
    public LocalDatabase settings;
    public SettingsSession prefs;
    public final ArrayList homePosts = new ArrayList();
    public final ArrayList pagePosts = new ArrayList();
    public int page = 1;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public View actionView;

    /** One section per category holding that category's items, in the items' order. */
    public static void buildSections(ArrayList categories, ArrayList homePosts, ArrayList items) {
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
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    public final void setLoading(boolean loading) {
        if (progressBar != null) progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Reloads the home page from its first page. */
    public final void refresh() {
        homePosts.clear();
        pagePosts.clear();
        page = 1;
        new BackgroundJob(this).execute();
    }
}
