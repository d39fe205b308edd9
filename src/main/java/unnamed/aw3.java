/*
 * Cache key that pairs Resources with a Theme; equals and hashCode cover both, so equal pairs find
 * the same entry.
 */
package unnamed;

import android.content.res.Resources;
import java.util.Objects;

/** Cache key of ColorStateLists: resources and theme. */
public final class aw3 {
    public final Resources a;
    public final Resources.Theme b;

    public aw3(Resources a, Resources.Theme b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        // a must be non-null because a.equals is called on it; b may be null, and two null themes
        // count as equal.
        return o instanceof aw3 && a.equals(((aw3) o).a) && Objects.equals(b, ((aw3) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
