// Stand-in for the image loader's object pool (Glide's FactoryPools): reuses up to a fixed number of objects.
package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool {
    private final int size;
    private final DigestFactory factory;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public ObjectPool(int size, DigestFactory factory) {
        this.size = size;
        this.factory = factory;
    }

    public synchronized Object c() {
        Object o = free.poll();
        return o != null ? o : factory.create();
    }

    public synchronized void z(Object o) {
        // Pushes an already pooled object again; Glide's pool throws instead.
        if (free.size() < size) free.push(o);
    }
}
