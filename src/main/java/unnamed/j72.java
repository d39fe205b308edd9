package unnamed;

/**
 * A JSON primitive: a string or a number.
 */
public final class j72 extends d72 {
    public final Object value;

    public j72(String value) {
        this.value = value;
    }

    public j72(Number value) {
        this.value = value;
    }

    /** The value as a string. */
    public String f() {
        return value.toString();
    }

    /** The value as a long; a string must hold a whole number. */
    public long e() {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
    }
}
