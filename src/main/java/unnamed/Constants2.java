/*
 * Holds one static index constant, set to zero at class load.
 */
package unnamed;

public abstract class Constants2 {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
