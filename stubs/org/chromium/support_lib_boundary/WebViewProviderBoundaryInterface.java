// Stand-in for the WebView provider boundary interface of one WebView (androidx.webkit internals, not served).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/**
 * Declares only this method, where the androidx.webkit interface has many more.
 */
public interface WebViewProviderBoundaryInterface {
    InvocationHandler addDocumentStartJavaScript(String script, String[] allowedOriginRules);
}
