// Stand-in for gRPC's producer of the messages a stream received.
package unnamed;

import java.io.InputStream;

public interface MessageProducer {
    InputStream next();
}
