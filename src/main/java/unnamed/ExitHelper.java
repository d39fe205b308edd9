/*
 * Registers each screen's search box in a static weak map, wires the box to filter the category
 * adapter on every edit, and lets Back use the map to clear text before leaving. The two-argument
 * setupSearch only records the box; the five-argument form also binds and filters, so it needs an
 * adapter.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.util.WeakHashMap;

/**
 * The category search box of the list screens: typing filters the category list, and Back first
 * clears a typed query before it may close the screen.
 */
public final class ExitHelper {

    /**
     * Weak keys let a finished activity's entry drop out once the activity is collected; each
     * activity keeps one field, and a later put replaces it.
     */
    public static final WeakHashMap<Activity, EditText> searchFields = new WeakHashMap<>();

    /** Remembers the screen's search box so Back can clear it. */
    public static void setupSearch(EditText field, Activity activity) {
        // A null field or activity registers nothing.
        if (field != null && activity != null) {
            searchFields.put(activity, field);
        }
    }

    /** Once the category list exists, the box filters it as the user types. */
    public static void setupSearch(EditText field, RecyclerView list, QuickSearchable adapter, Activity activity, String pageType) {
        // Without a field or an adapter, nothing is registered or bound.
        if (field == null || adapter == null) {
            return;
        }
        setupSearch(field, activity);
        adapter.bindSearchField(field);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refilters using the whole current text.
                adapter.filter(s, null);
            }
        });
        // The watcher only sees later edits, so text already present, such as restored state, is
        // applied once here.
        if (!TextUtils.isEmpty(field.getText())) {
            adapter.filter(field.getText(), null);
        }
    }

    /** True when Back only cleared a typed query. */
    public static boolean handleBack(Activity activity) {
        EditText field = searchFields.get(activity);
        // Returning false lets the caller carry on with normal Back handling.
        if (field == null || TextUtils.isEmpty(field.getText())) {
            return false;
        }
        // Clearing the text fires the watcher, so the list is refiltered with an empty query.
        field.setText("");
        return true;
    }

    /**
     * Returns the value so the check can be used inside an expression.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Bitmap decodeStream(InputStream in, BitmapFactory.Options options, Object decoder) {
        // A null padding rect is passed; BitmapFactory returns null when the data cannot be
        // decoded.
        return BitmapFactory.decodeStream(in, null, options);
    }
}
