// Stand-in for the WebView provider boundary interface of a document-start script handle (androidx.webkit internals, not served).
package org.chromium.support_lib_boundary;

/**
 * Lacks the remove method of the androidx.webkit interface.
 */
public interface ScriptHandlerBoundaryInterface {
}
