/*
 * Abstract base joining BaseObject and Descriptor that exposes a zero flags constant.
 */
package unnamed;

public abstract class BaseOptions extends BaseObject implements Descriptor {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0x00000000;
    }
}
