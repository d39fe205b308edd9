// Stand-in for the ad SDK's immutable set of one element.
package unnamed;

import com.google.common.collect.ImmutableSet;

public final class SingleKeyStore extends KeyStore2 {
    public SingleKeyStore(Object element) {
        super(ImmutableSet.of(element));
    }
}
