// Stand-in for Play services' ClientSettings passed to an API client: the scopes it asks for.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ConnectionOptions {
    public Set scopes = Collections.emptySet();
}
