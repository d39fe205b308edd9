// Stand-in for gRPC's transport log id and its attributes.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class TransportKey {
    public final long id;
    public final Map attributes = Collections.emptyMap();

    public TransportKey(long id) {
        this.id = id;
    }

    public TransportKey id() {
        return this;
    }

    public Map getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "Transport<" + id + ">";
    }
}
