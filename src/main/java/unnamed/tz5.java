/*
 * Only forwards the default instance to ForwardingStubBase, where all builder behaviour lives.
 */
package unnamed;

/** Builder of NameMessage and StringSettingMessage. */
public final class tz5 extends ForwardingStubBase {
    public tz5(hb8 defaultInstance) {
        super(defaultInstance);
    }
}
