/*
 * Supplies one shared Idle instance whose string form is Idle().
 */
package unnamed;

public final class Idle extends QrCodeEncoder {
    public static final Idle INSTANCE = new Idle();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
