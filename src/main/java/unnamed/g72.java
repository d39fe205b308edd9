package unnamed;

/** The JSON null value; v is its one instance. */
public final class g72 extends d72 {
    public static final g72 v = new g72();

    private g72() {
    }

    @Override
    public String toString() {
        return "null";
    }
}
