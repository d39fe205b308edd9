/*
 * Abstract FlowControl subclass that stubs every logging, font and view hook to throw
 * UnsupportedOperationException, so any call reaching them fails at once. It also carries two
 * unrelated static helpers: a permission check forwarded to checkNotificationPermission, and
 * buildCategoryList for the category row.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the metadata decoders: they supply createFromBuffer only; the logger, font and view hooks
 * of FlowControl are not theirs.
 */
public abstract class ResourceCompat extends FlowControl {

    /**
     * The argument is handed straight to FlowControl.
     */
    public ResourceCompat(int unused) {
        super(unused);
    }

    @Override
    public void logEvent(int level, String message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void logFormatted(int level, String format, Object... args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void logMessage(String message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Typeface createFromFontInfo(Context context, rc1[] fonts, int style) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewPropertyAnimator animateViewProperty(View view, int property) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOverscrollDistance() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Typeface createFromFontFamily(Context context, nc1 entry, Resources resources, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getMarginOffset(View view, ViewGroup.MarginLayoutParams params) {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards both arguments unchanged and returns whatever checkNotificationPermission returns.
     */
    public static int checkPermission(Context context, String permission) {
        return checkNotificationPermission(context, permission);
    }

    /**
     * The player's category row: favourites and recent first when they hold channels, then the
     * categories; adult ones are left out while an adult password locks them.
     */
    public static ArrayList<CategoryItem> buildCategoryList(boolean hasFavourites, int favouriteCount, boolean hasRecent,
            int recentCount, List<CategoryItem> categories, boolean adultLocked) {
        // A new list on each call, so callers may change it without affecting the input list.
        ArrayList<CategoryItem> list = new ArrayList<>();
        // Each synthetic entry is added only when its flag is set, whatever its count.
        if (hasFavourites) {
            list.add(new CategoryItem("__fav__", favouriteCount, "Favourites", false));
        }
        if (hasRecent) {
            list.add(new CategoryItem("__recent__", recentCount, "Recent", false));
        }
        for (CategoryItem category : categories) {
            // An adult category is dropped only while adultLocked is true; with favourites and
            // recent both set, three categories of which one is adult and locked give a list of
            // four.
            if (!(adultLocked && category.adult)) {
                list.add(category);
            }
        }
        return list;
    }
}
