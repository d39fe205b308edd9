/*
 * A static holder of one shared immutable empty map; the private constructor stops instances from
 * being made.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** The tags of an HTTP request, by type. */
public final class TagMap {
    public static final Map<Class<?>, Object> EMPTY = Collections.emptyMap();

    private TagMap() {
    }
}
