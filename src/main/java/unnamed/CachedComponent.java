package unnamed;

/** The component PlayerUtils.instance caches once built. */
public final class CachedComponent {
}
