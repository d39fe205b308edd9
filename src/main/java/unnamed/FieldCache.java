package unnamed;

/** The shared cache of message schemas. */
public final class FieldCache {
    public static final FieldCache CACHE = new FieldCache();
}
