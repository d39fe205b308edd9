/*
 * Pairs a Bundle with a category list. EMPTY is one shared instance with both empty, so callers
 * must not add to its list, because every user sees the change.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/** The control categories a media route must support. */
public final class RouteSelector {
    public static final RouteSelector EMPTY = new RouteSelector(new Bundle(), new ArrayList<>());
    public final Bundle bundle;
    public final ArrayList<String> controlCategories;

    public RouteSelector(Bundle bundle, ArrayList<String> controlCategories) {
        this.bundle = bundle;
        this.controlCategories = controlCategories;
    }
}
