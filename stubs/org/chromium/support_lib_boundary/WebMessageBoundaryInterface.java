// Stand-in for the WebView provider boundary interface (androidx.webkit internals, not served).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
