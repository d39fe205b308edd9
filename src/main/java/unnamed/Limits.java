package unnamed;

/** The nesting limit of parsed messages. */
public final class Limits {
    public static final int VALUE = 100;

    private Limits() {
    }
}
