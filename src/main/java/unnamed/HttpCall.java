package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * One HTTP exchange of a built request (its builder holds the URL, the method, the headers and
 * the body), run on the calling thread.
 */
public final class HttpCall {
    public final HttpClient client;
    public final AdLoaderFactory request;
    public volatile boolean canceled;

    public HttpCall(HttpClient client, AdLoaderFactory request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        if (canceled) {
            throw new IOException("Canceled");
        }
        SettingsSession builder = (SettingsSession) request.request;
        HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(builder.holder)).openConnection();
        connection.setRequestMethod((String) builder.preferences);
        connection.setConnectTimeout((int) client.connectTimeoutMillis);
        connection.setReadTimeout((int) client.readTimeoutMillis);
        connection.setInstanceFollowRedirects(client.followRedirects);
        List<String> namesAndValues = ((EntryList) builder.editor).namesAndValues;
        for (int i = 0; i + 1 < namesAndValues.size(); i += 2) {
            connection.addRequestProperty(namesAndValues.get(i), namesAndValues.get(i + 1));
        }
        RequestBody body = (RequestBody) builder.context;
        if (body != null) {
            connection.setDoOutput(true);
            if (body.contentType() != null) {
                connection.setRequestProperty("Content-Type", body.contentType().toString());
            }
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            }
        }
        return new Response(connection);
    }
}
