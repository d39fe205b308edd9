/*
 * ArrayList whose toString renders through org.json's JSONArray to give compact JSON text.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/** A JSON array; toString gives its JSON text. */
public final class JsonList extends ArrayList<Object> {

    @Override
    public String toString() {
        return new JSONArray(this).toString();
    }
}
