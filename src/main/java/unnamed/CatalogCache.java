package unnamed;

import java.util.List;

/** Reads the stored catalogue of one type ("live", "movie" or "series"). */
public interface CatalogCache {
    List<CatalogItem> load(String type) throws Exception;
}
