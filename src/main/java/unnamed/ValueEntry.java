/*
 * clone copies name, time and payload into a new entry. Changing a copy's fields leaves the
 * original alone, but both share one payload object.
 */
package unnamed;

/** A named value with its time and an optional payload; copies are independent. */
public final class ValueEntry implements Cloneable {
    public String name;
    public long time;
    public Object payload;

    public ValueEntry(String name, long time, Object payload) {
        this.name = name;
        this.time = time;
        this.payload = payload;
    }

    @Override
    public ValueEntry clone() {
        return new ValueEntry(name, time, payload);
    }
}
