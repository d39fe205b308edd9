// Stand-in for the ad SDK's loader of an ad request.
package unnamed;

import java.util.concurrent.Future;

public interface RequestLoader {
    Future load(AdRequestInfo requestInfo);
}
