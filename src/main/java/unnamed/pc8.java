/*
 * Passes an hb8 default instance, an info string and objects to RawMessageInfo.
 */
package unnamed;

/** RawMessageInfo for the hb8 message family. */
public final class pc8 extends RawMessageInfo {
    public pc8(hb8 defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
