/*
 * Gives every empty repeated field the one shared EmptyProtoList.EMPTY object.
 */
package unnamed;

public final class ProtoEmpty {
    /** The shared empty repeated field. */
    public static final ProtoList EMPTY_LIST = EmptyProtoList.EMPTY;
}
