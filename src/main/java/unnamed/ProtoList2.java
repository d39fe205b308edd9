package unnamed;

import java.util.List;

/** The list of a repeated message field. */
public interface ProtoList2 extends List {
    /** A mutable copy with room for at least capacity elements. */
    ProtoList2 copyWithCapacity(int capacity);
}
