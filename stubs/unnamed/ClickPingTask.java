// Stand-in for the ad SDK's click ping: the click URLs of an ad, resolved and pinged.
package unnamed;

import android.content.Context;
import java.util.List;

public final class ClickPingTask {
    public final Context context;
    public final Object adResponse;
    public final AdInfo adInfo;
    public final UrlResolver urlResolver;
    public final Pinger pinger;

    public ClickPingTask(Context context, Object adResponse, AdInfo adInfo, UrlResolver urlResolver, Pinger pinger) {
        this.context = context;
        this.adResponse = adResponse;
        this.adInfo = adInfo;
        this.urlResolver = urlResolver;
        this.pinger = pinger;
    }

    public static final class AdInfo {
        public List<String> clickUrls;
    }

    public interface UrlResolver {
        List<String> resolveUrls(Object adResponse, AdInfo adInfo, boolean isClick, String prefix, String signals,
                List<String> urls, Object extras, Object listener);
    }

    public interface Pinger {
        void ping(int mode, List<String> urls);
    }
}
