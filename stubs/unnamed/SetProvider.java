// Stand-in for the ad SDK's injected provider of a set of signals.
package unnamed;

import java.util.Set;

public interface SetProvider extends Provider2 {
    @Override
    Set get();
}
