// Stand-in for the WebView provider boundary interface (androidx.webkit internals, not served).
package org.chromium.support_lib_boundary;

/**
 * Declares none of the androidx.webkit interface's methods, such as postMessage and close.
 */
public interface WebMessagePortBoundaryInterface {
}
