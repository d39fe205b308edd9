/*
 * Holds one shared xd2 built from Object class tokens with a single nested pi0 entry. Each
 * instance also gets its own oi cache and an AtomicReference that starts out null.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ObjectTypeHolder {
    public static final xd2 OBJECT_TYPE = new xd2(
            Object.class, Object.class, Object.class,
            Collections.singletonList(new pi0(
                    Object.class, Object.class, Object.class,
                    Collections.emptyList(), new xx8(), null
            )),
            null
    );

    public final oi cache = new oi(0);
    public final AtomicReference reference = new AtomicReference();
}
