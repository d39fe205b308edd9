/*
 * Declares a final PlayerBase subclass that just passes its message base upward.
 */
package unnamed;

public final class RequestWrapper extends PlayerBase {

    public RequestWrapper(GeneratedMessageBase base) {
        super(base);
    }

}
