/*
 * Holds one raw HashMap, created empty, that callers fill directly.
 */
package unnamed;

import java.util.HashMap;

public final class PropertyBuilder {
    public final HashMap properties = new HashMap();
}
