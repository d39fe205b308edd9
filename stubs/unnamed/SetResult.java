// Stand-in for the ad SDK's result holding a set of views or assets.
package unnamed;

import java.util.Set;

public final class SetResult {

    public final Set items;

    public SetResult(Set items) {
        this.items = items;
    }
}
