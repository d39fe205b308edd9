package unnamed;

public final class j32 {
    /** Rethrows errors no caller should handle. */
    public static void q(Throwable t) {
        QrCodeEncoder.throwIfFatal(t);
    }
}
