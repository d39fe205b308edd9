/*
 * ViewModel that keeps the owner's saved-state handles by key, in insertion order.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/** The view model that keeps an owner's saved-state handles by key. */
public final class f14 extends ViewModel {
    public final Map<String, b14> b = new LinkedHashMap<>();
}
