// Stand-in for the ad SDK's empty immutable set.
package unnamed;

import com.google.common.collect.ImmutableSet;

public final class EmptyKeyStore extends KeyStore2 {
    public static final EmptyKeyStore INSTANCE = new EmptyKeyStore();

    private EmptyKeyStore() {
        super(ImmutableSet.of());
    }
}
