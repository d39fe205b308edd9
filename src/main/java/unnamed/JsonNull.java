/*
 * Equality is by type: every JsonNull equals every other, and all share one hash derived from the
 * class.
 */
package unnamed;

/** The JSON null value; v and INSTANCE are the one instance. */
public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();
    public static final JsonNull v = INSTANCE;

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonNull;
    }

    @Override
    public int hashCode() {
        return JsonNull.class.hashCode();
    }
}
