// Stand-in for the Google datatransport CCT log response parser: reads nextRequestWaitMillis.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseReader {
    public final long value;

    public ResponseReader(long value) {
        this.value = value;
    }

    public static ResponseReader read(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) sb.append(line);
        try {
            // A missing field gives 0 here, where the CCT parser throws an IOException.
            return new ResponseReader(new JSONObject(sb.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
