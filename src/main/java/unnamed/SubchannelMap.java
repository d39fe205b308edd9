package unnamed;

import java.util.HashMap;

/** The outlier detection trackers by address. */
public final class SubchannelMap extends HashMap {
}
