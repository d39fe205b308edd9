// Stand-in for the analytics SDK's decoder of a one-character consent value.
package unnamed;

public final class ConsentCodec {
    private ConsentCodec() {
    }

    public static ConsentValue fromChar(char c) {
        return switch (c) {
            case '+' -> ConsentValue.POLICY;
            case '0' -> ConsentValue.DENIED;
            case '1' -> ConsentValue.GRANTED;
            default -> ConsentValue.UNINITIALIZED;
        };
    }
}
