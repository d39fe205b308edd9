package unnamed;

/** The flag values one ProviderHolder hands out. */
public final class FlagValues {
}
