/*
 * Three shared named instances compared by reference; a newly built variant with an equal name is
 * a different value.
 */
package unnamed;

/** The output prefix variant of AES-GCM parameters. */
public final class GcmVariant {
    public static final GcmVariant TINK = new GcmVariant("TINK");
    public static final GcmVariant CRUNCHY = new GcmVariant("CRUNCHY");
    public static final GcmVariant NO_PREFIX = new GcmVariant("NO_PREFIX");
    /**
     * Used only for toString.
     */
    public final String name;

    public GcmVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
