package unnamed;

import java.util.HashMap;

/** Class lists cached by the classes they were looked up for. */
public final class ClassListMap extends HashMap {
}
