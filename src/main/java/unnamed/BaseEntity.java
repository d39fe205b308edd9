/*
 * Abstract entity base that passes null to EntitySupport and fixes DEFAULT_FLAG at zero.
 */
package unnamed;

public abstract class BaseEntity extends EntitySupport implements EntityContract {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected BaseEntity() {
        super(null);
    }
}
