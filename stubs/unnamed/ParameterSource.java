// Stand-in for the consent SDK's stored request parameters.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ParameterSource {

    public Map a() {
        return Collections.emptyMap();
    }
}
