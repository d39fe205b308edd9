/*
 * putAll copies entries into one HashMap, and a repeated key keeps the later value: {a=1} then
 * {a=2} leaves a=2. It returns this for chaining.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Collects the key-value pairs of a work input or output (kind 11: merging inputs). */
public final class DataBuilder {

    public final byte kind;
    public final HashMap values = new HashMap();

    public DataBuilder(byte kind) {
        this.kind = kind;
    }

    public DataBuilder putAll(Map map) {
        values.putAll(map);
        return this;
    }
}
