/*
 * Three shared named instances; equals is not overridden, so a new instance with the same name
 * never matches them.
 */
package unnamed;

/** The output prefix variant of AES-GCM-SIV parameters. */
public final class GcmSivVariant {
    public static final GcmSivVariant TINK = new GcmSivVariant("TINK");
    public static final GcmSivVariant CRUNCHY = new GcmSivVariant("CRUNCHY");
    public static final GcmSivVariant NO_PREFIX = new GcmSivVariant("NO_PREFIX");
    /**
     * Used only for toString.
     */
    public final String name;

    public GcmSivVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
