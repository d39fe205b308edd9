/*
 * Passes the default message instance straight to MessageWrapperBase.
 */
package unnamed;

/** Builder of ConfigMessage3. */
public final class Builder extends MessageWrapperBase {
    public Builder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
