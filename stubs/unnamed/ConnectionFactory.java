// Stand-in for the push SDK's HTTP connection factory.
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface ConnectionFactory {
    HttpURLConnection newHttpURLConnection(String path) throws IOException;
}
