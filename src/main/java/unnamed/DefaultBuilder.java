/*
 * Passes the message's default instance straight to MessageWrapperBase.
 */
package unnamed;

/** Builder of ConfigMessage2. */
public final class DefaultBuilder extends MessageWrapperBase {
    public DefaultBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
