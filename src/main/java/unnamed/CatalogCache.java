/*
 * Builds an empty list on each load call and fills it with a DeepLinkData for every cached item of
 * the requested type.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;

/** Reads the stored catalogue of one type ("live", "movie" or "series"). */
public interface CatalogCache {
    List<DeepLinkData> load(String type) throws Exception;

    /** The catalogue kept in the app's preferences (CachePolicy). */
    static CatalogCache stored(Context context) {
        CachePolicy store = new CachePolicy(context);
        // Each call reads the store again, so the results follow whatever CachePolicy holds at
        // that moment.
        return type -> {
            List<DeepLinkData> all = new ArrayList<>();
            if ("live".equals(type)) {
                for (ItemChannel c : store.loadLiveChannels()) all.add(new DeepLinkData(c.getStreamID(), c.getName(), c));
            } else if ("movie".equals(type)) {
                for (ItemMovies m : store.loadMovies()) all.add(new DeepLinkData(m.getStreamID(), m.getName(), m));
            } else {
                // Series are keyed by series id, while channels and movies are keyed by stream id.
                for (ItemSeries s : store.loadSeries()) all.add(new DeepLinkData(s.getSeriesID(), s.getName(), s));
            }
            return all;
        };
    }
}
