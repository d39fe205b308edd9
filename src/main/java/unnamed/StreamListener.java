/*
 * Two hooks of an ad request: status updates and parameter writing; writeParams can fail with
 * IOException.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

/** Follows an ad request: told its status as it changes, and writes its parameters into the request JSON. */
public interface StreamListener {
    void reportStatus(Object status);

    void writeParams(JsonWriter writer) throws IOException;
}
