package unnamed;

import java.util.List;

/** The list held by a repeated message field. */
public interface ProtoList extends List {
}
