/*
 * Builds HTTP connections by appending the given path to the API base URL, which is read from the
 * config model on each call; the join is plain concatenation, so the path needs its own leading
 * slash if the base URL lacks one.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUrlConnectionFactory implements ConnectionFactory {
    private final ConfigModelStore _configModelStore;

    public HttpUrlConnectionFactory(ConfigModelStore configModelStore) {
        _configModelStore = configModelStore;
    }

    @Override
    public HttpURLConnection newHttpURLConnection(String s) throws IOException {
        URL url = new URL(_configModelStore.getModel().getApiUrl() + s);
        return (HttpURLConnection) url.openConnection();
    }
}
