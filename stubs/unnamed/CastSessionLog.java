// Stand-in for the Cast SDK's analytics record of one cast session.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class CastSessionLog {
    public static final TaggedLogger LOG = new TaggedLogger("CastSessionLog");
    public static final String SDK_VERSION = "21.2.0";
    public final CastLogClient logger;
    public final String applicationId;
    public final long sessionId = new Random().nextLong();
    public final long startTime = System.currentTimeMillis();
    public final List events = new ArrayList();
    public final List commands = new ArrayList();
    public final List pendingItems = new ArrayList();
    public final Map mediaStats = new HashMap();
    public final ValueSupplier deviceIdSupplier = () -> null;
    public CastStatusRecord lastStatus;
    public SessionListenerLink listenerLink;
    public String sessionTag;
    public String receiverSessionId;
    public String receiverModel;
    public String receiverManufacturer;
    public String receiverProduct;
    public String receiverBuild;
    public String receiverVersion;
    public String receiverSystemVersion;
    public int receiverType;
    public int retryCount;
    public int started;

    public CastSessionLog(CastLogClient logger, String applicationId) {
        this.logger = logger;
        this.applicationId = applicationId;
    }

    public void markStarted(int how) {
        started = how;
    }
}
