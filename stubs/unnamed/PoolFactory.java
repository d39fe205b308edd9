// Stand-in for the image loader's pool factory (Glide's FactoryPools.threadSafe).
package unnamed;

public final class PoolFactory {

    public static ObjectPool r(int size, DigestFactory factory) {
        return new ObjectPool(size, factory);
    }
}
