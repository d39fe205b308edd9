/*
 * Passes the default v29 instance up to MessageWrapperBase, which does the building.
 */
package unnamed;

/** Builder of EventRecord. */
public final class wy8 extends MessageWrapperBase {
    public wy8(v29 defaultInstance) {
        super(defaultInstance);
    }
}
