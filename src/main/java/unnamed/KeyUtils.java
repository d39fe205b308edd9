package unnamed;

/** The builder that request keys are made in on the main thread. */
public final class KeyUtils {
    public static final StringBuilder keyBuilder = new StringBuilder();

    private KeyUtils() {
    }
}
