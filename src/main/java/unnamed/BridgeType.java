package unnamed;

/** Bridge type; {@link #toString()} returns its string value. */
public  enum BridgeType {

    NATIVE("native"),

    JAVASCRIPT("javascript"),

    NONE("none");

    public final String label;

    BridgeType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
