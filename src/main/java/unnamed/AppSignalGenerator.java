/*
 * Builds a JSON object of app signals (package version code and name, package name, a filtered key
 * list and a config value), Base64-encodes each value in place, and can register a document-start
 * script in a WebView with those signals formatted into it. initialize runs its body at most once,
 * guarded by the started flag. getSignals calls initialize(null) when nothing has started yet,
 * which fills the JSON but registers no script. Every caller shares and reads the same signals
 * object.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.common.wrappers.Wrappers;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppSignalGenerator {
    /**
     * Keys permitted to pass from the comma-separated list read in initialize; a key missing here
     * is dropped.
     */
    public final ArrayList allowedKeys;
    public final az4 config;
    public final Context context;
    public final JSONObject signals;
    public final AtomicBoolean started;
    public final ApplicationInfo appInfo;

    public AppSignalGenerator(Context context, ArrayList allowedKeys, az4 config) {
        this.allowedKeys = allowedKeys;
        this.config = config;
        this.context = context;
        this.signals = new JSONObject();
        this.started = new AtomicBoolean(false);
        this.appInfo = context.getApplicationInfo();
    }

    public final void initialize(WebView webView) {
        // getAndSet lets only the first caller through, so a later call, even with a non-null
        // WebView, returns without registering a script.
        if (this.started.getAndSet(true)) {
            return;
        }
        PackageInfo packageInfo = null;
        if (this.appInfo != null) {
            try {
                // If the package is not found, packageInfo stays null and the two version entries
                // are skipped.
                packageInfo = Wrappers.packageManager(this.context).getPackageInfo(this.appInfo.packageName, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        JSONObject json = this.signals;
        try {
            if (packageInfo != null) {
                json.put("", packageInfo.versionCode);
                json.put("", packageInfo.versionName);
            }
            if (this.appInfo != null) {
                json.put("", this.appInfo.packageName);
            }
            ArrayList keys = this.allowedKeys;
            ArrayList finalKeys = new ArrayList();
            String importedKeysStr = (String) v06.Va.defaultValue;

            // A limit of -1 keeps trailing empty parts, e.g. "a,b," gives "a", "b" and "", and the
            // empty part survives only if allowedKeys contains it. The result follows the order of
            // the split string, not of allowedKeys.
            for (String key : importedKeysStr.split(",", -1)) {
                if (keys.contains(key)) {
                    finalKeys.add(key);
                }
            }

            json.put("", finalKeys);
            json.put("", this.config.v);

            // Base64-encode every non-null value
            for (Iterator<String> iterator = json.keys(); iterator.hasNext();) {
                String key = iterator.next();
                Object value = json.get(key);
                if (value != null) {
                    json.put(key, Base64.encodeToString(value.toString().getBytes(), Base64.NO_WRAP));
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the loop part way, leaving some values encoded and some not,
            // and the script step below still runs.
            AdServices.instance.errors.report("PawAppSignalGenerator.initialize", e);
        }

        // The script is added only when the flag is on, the feature check passes and a WebView was
        // given, so a call coming from getSignals never adds one.
        if ((Boolean) i26.b.d() && h45.b("DOCUMENT_START_SCRIPT") && webView != null) {
            // started is already true here, so getSignals returns the same signals object without
            // calling initialize again.
            String script = String.format(Locale.getDefault(),
                (String) v06.Ua.defaultValue, getSignals());
            int listMarker = mr7.x;
            // The single origin "*" makes the script apply on every origin.
            zq7 origins = new nr7("*");
            int featureMarker = e45.a;
            if (!h45.e.b()) {
                throw h45.a();
            }
            fp3 provider = e45.b(webView);
            String[] originArray = (String[]) origins.toArray(new String[0]);
            ScriptHandlerBoundaryInterface scriptHandler = (ScriptHandlerBoundaryInterface) Reflection.createProxy(
                ScriptHandlerBoundaryInterface.class,
                ((WebViewProviderBoundaryInterface) provider.w).addDocumentStartJavaScript(script, originArray));
        }
    }

    /**
     * Callers can read the signals without calling initialize first; the object returned is the
     * shared, mutable field itself.
     */
    public final JSONObject getSignals() {
        if (!this.started.get()) {
            initialize(null);
        }
        return this.signals;
    }
}
