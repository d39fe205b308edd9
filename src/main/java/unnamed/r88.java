/*
 * Message type whose n throws for every method number it is asked.
 */
package unnamed;

/** The message type of EventBatch's items. */
public final class r88 extends lm8 {
    @Override
    public Object n(int method) {
        throw new UnsupportedOperationException();
    }
}
