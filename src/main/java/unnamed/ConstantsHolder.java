/*
 * Sets NONE to zero and, when the class is first initialized, registers ItemEntry.DEFAULT with
 * TypefaceCallback.
 */
package unnamed;

public final class ConstantsHolder {

    public static final int NONE;

    static {
        NONE = 0;
        TypefaceCallback.register(ItemEntry.DEFAULT);
    }
}
