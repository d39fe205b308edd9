/*
 * Indexes t30 entries in a concurrent map under the key each returns from f(). DEFAULT is built
 * once in the static block from two entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class HandlerRegistry {

    public static final HandlerRegistry DEFAULT;
    public final ConcurrentHashMap handlers;

    static {
        HandlerRegistry handlerRegistry = new HandlerRegistry(new ow8((byte) 9), yl4.v);
        DEFAULT = handlerRegistry;
    }

    public HandlerRegistry(t30... entries) {
        this.handlers = new ConcurrentHashMap();
        int length = entries.length;
        int i = 0;
        while (i < length) {
            t30 entry = entries[i];
            // When two entries return equal keys, the later one replaces the earlier. A null key
            // or entry makes ConcurrentHashMap throw NullPointerException.
            this.handlers.put(entry.f(), entry);
            i++;
        }
    }
}
