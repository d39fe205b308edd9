package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListHolder {
    public static final List EMPTY = Collections.emptyList();
}
