// Stand-in for the ad measurement SDK's task that runs a bridge script in an ad web view.
package unnamed;

import android.webkit.WebView;

/** Runs a script in a web view on the thread it is posted to. */
public final class EvaluateScriptTask implements Runnable {
    public final WebBridgeHelper helper;
    public final WebView webView;
    public final String script;

    public EvaluateScriptTask(WebBridgeHelper helper, WebView webView, String script) {
        this.helper = helper;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        WebBridgeHelper.evaluateJavascript(webView, script);
    }
}
