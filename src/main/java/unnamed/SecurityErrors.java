package unnamed;

import java.security.GeneralSecurityException;

/** Throws a key-building failure as GeneralSecurityException without declaring it. */
public final class SecurityErrors {
    public static void fail(String message) {
        // The type argument RuntimeException lets this call compile without a throws clause, while
        // the object thrown is still a GeneralSecurityException.
        SecurityErrors.<RuntimeException>sneaky(new GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> void sneaky(Throwable t) throws T {
        // The cast is erased at runtime, so it never fails and the throwable propagates unchanged.
        throw (T) t;
    }
}
