// Stand-in for the WebView provider boundary interface (androidx.webkit internals, not served).
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
