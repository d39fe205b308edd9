/*
 * Builder that hands the message default instance straight to its PlayerBase parent.
 */
package unnamed;

/** Builder of EventBatch. */
public final class i68 extends PlayerBase {
    public i68(lm8 defaultInstance) {
        super(defaultInstance);
    }
}
