package unnamed;

/** Marker held by ImmutableList.DEFAULTS. */
public final class ListDefaults {
}
