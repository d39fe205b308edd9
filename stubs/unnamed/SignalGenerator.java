// Stand-in for the ad SDK's signal generator settings and state.
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignalGenerator {
    public final AtomicBoolean generated = new AtomicBoolean();
    public final AtomicInteger sequence = new AtomicInteger();
    public boolean addSequence;
    public boolean addAppId;
    public String appIdKey = "app_id";
    public String sequenceKey = "seq_num";
    public String cachedAppId;
    public Context context;
    public SdkInfo sdkInfo = new SdkInfo();

    /** The sink a request's events go to; requests here have none. */
    public static TrackerSink findTrackerSink(FutureResult request, RequestParams params) {
        return null;
    }

    public static final class SdkInfo {
        public String version = "";
    }
}
