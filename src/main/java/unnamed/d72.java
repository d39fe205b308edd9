package unnamed;

import java.util.Map;

/** A JSON value: object (h72), array (y62), primitive (j72) or null (g72). */
public abstract class d72 {
    /** This value as an object; throws if it is not one. */
    public h72 c() {
        if (this instanceof h72) return (h72) this;
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /** This value as a string; only a primitive has one. */
    public String f() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /** This value as a long; only a primitive has one. */
    public long e() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /** This value as an int; only a primitive has one. */
    public int b() {
        return (int) e();
    }

    /** A deep copy: objects and arrays are copied, primitives and null are shared. */
    public d72 a() {
        if (this instanceof h72) {
            h72 copy = new h72();
            for (Map.Entry<String, d72> e : ((h72) this).v.entrySet()) {
                copy.g(e.getValue() == null ? null : e.getValue().a(), e.getKey());
            }
            return copy;
        }
        if (this instanceof y62) {
            y62 copy = new y62();
            for (Object o : ((y62) this).v) copy.g(o == null ? null : ((d72) o).a());
            return copy;
        }
        return this;
    }
}
