/*
 * Offers shared selectors that each wrap a factory configuration in the engine strategy suited to
 * the runtime. Every instance, including the one built and discarded in the static block, goes
 * through the same constructor. MAC is the same object as alternateProvider.
 */
package unnamed;

public final class PlatformSelector {
    public static final PlatformSelector defaultProvider =
            new PlatformSelector(new CipherFactory((byte) 20));

    public static final PlatformSelector alternateProvider =
            new PlatformSelector(new CipherFactory((byte) 21));

    public static final PlatformSelector MAC = alternateProvider;

    public static final PlatformSelector fallbackProvider =
            new PlatformSelector(new RandomFactory((byte) 22));

    public static final PlatformSelector legacyProvider =
            new PlatformSelector(new PublicKeyParamsFactory((byte) 21));

    public static final PlatformSelector mpegProvider;

    public static final PlatformSelector altProvider;

    public final EngineStrategy implementation;

    static {
        // built but not kept in a field
        new PlatformSelector(new PublicKeyParamsFactory((byte) 20));
        mpegProvider = new PlatformSelector(new SecureRandomFactory((byte) 21));
        altProvider = new PlatformSelector(new RandomFactory((byte) 21));
    }

    /**
     * FIPS mode takes precedence; otherwise the java.vendor property chooses the Android provider
     * on Android runtimes and the JDK provider everywhere else.
     */
    public PlatformSelector(ProviderConfig config) {
        if (FipsMode.isEnabled()) {
            implementation = new FipsProvider(config);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            implementation = new AndroidProvider(config, (byte) 9);
        } else {
            implementation = new JdkProvider(config, (byte) 5);
        }
    }
}
