/*
 * Abstract base joining BinderStub2 and ConfigSource; MODE is always zero.
 */
package unnamed;

public abstract class BaseConfig extends BinderStub2 implements ConfigSource {
    public static final int MODE;

    static {
        MODE = 0;
    }
}
