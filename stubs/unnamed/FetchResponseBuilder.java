// Stand-in for the builder of the in-app messaging SDK's fetch response.
package unnamed;

public final class FetchResponseBuilder extends MessageBuilder {
    public FetchResponseBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
