/*
 * Final subclass that hands a GeneratedMessageLite straight to MessageWrapperBase.
 */
package unnamed;

public final class DelegatingWrapper extends MessageWrapperBase {
    public DelegatingWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
