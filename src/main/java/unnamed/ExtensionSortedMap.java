package unnamed;

/** A FieldSortedMap under the name its callers use. */
public final class ExtensionSortedMap extends FieldSortedMap {
}
