/*
 * Builder that passes a message's default instance to PlayerBase.
 */
package unnamed;

/**
 * Message builder.
 */
public final class ProtoBuilder extends PlayerBase {

    public ProtoBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
