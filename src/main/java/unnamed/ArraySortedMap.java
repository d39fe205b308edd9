package unnamed;

/** A FieldSortedMap under the name its callers use. */
public final class ArraySortedMap extends FieldSortedMap {
}
