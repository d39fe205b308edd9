/*
 * A stateless shared codec v whose f always answers "identity".
 */
package unnamed;

/** The identity message codec: messages pass uncompressed. */
public final class yl4 implements t30 {
    public static final yl4 v = new yl4();

    @Override
    public String f() {
        return "identity";
    }
}
