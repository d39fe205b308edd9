/*
 * A stateless helper with no instance fields, so all of its static instances behave the same. It
 * gathers several unrelated roles: running scripts in a WebView, building guarded omidBridge calls
 * and running them on the WebView's thread, picking metadata decoders by MIME type, reading
 * notification data from a task result, looking up generated message info, wrapping the background
 * executor, and returning resources unchanged as a transcoder.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.google.firebase.annotations.concurrent.Background;

import java.util.concurrent.Executor;
import java.util.function.IntPredicate;

public final class WebBridgeHelper implements ComponentSupplier, Transcoder, ComponentFactory, MessageInfoSource {
    public static final WebBridgeHelper INSTANCE_A;
    public static final WebBridgeHelper INSTANCE_B;
    public static final WebBridgeHelper INSTANCE_C;
    public static final WebBridgeHelper INSTANCE_D;
    public static final WebBridgeHelper INSTANCE_E;
    public static final WebBridgeHelper INSTANCE_F;
    public static final WebBridgeHelper INSTANCE_G;
    public static final WebBridgeHelper INSTANCE_H;
    public static final WebBridgeHelper INSTANCE_I;
    public static final WebBridgeHelper INSTANCE_J;
    public static final WebBridgeHelper INSTANCE_K;
    public static final WebBridgeHelper INSTANCE_L;
    public static final WebBridgeHelper INSTANCE_M;
    public static final WebBridgeHelper INSTANCE_N;
    public static final WebBridgeHelper INSTANCE_O;
    public static final WebBridgeHelper INSTANCE_P;
    public static final WebBridgeHelper INSTANCE_Q;
    public static final WebBridgeHelper INSTANCE_R;
    public static final WebBridgeHelper INSTANCE_S;
    public static final WebBridgeHelper INSTANCE_T;
    public static final WebBridgeHelper INSTANCE_U;
    public static final WebBridgeHelper INSTANCE_V;
    public static final WebBridgeHelper INSTANCE_W;
    public static final WebBridgeHelper INSTANCE_X;
    public static final WebBridgeHelper INSTANCE_Y;
    public static WebBridgeHelper sharedInstance;
    public static final WebBridgeHelper DEFAULT = new WebBridgeHelper();
    public static final WebBridgeHelper jsBridge;
    public static final WebBridgeHelper scriptRunner;
    public static final WebBridgeHelper messageSender;
    public static final WebBridgeHelper decoderFactory;
    // The flags enum's values are not known here, so no value of it is refused.
    public static final IntPredicate flagsVerifier = n -> true;

    static {
        // Every instance here comes from the same no-argument constructor, so these fields differ
        // only in identity.
        jsBridge = new WebBridgeHelper();
        scriptRunner = new WebBridgeHelper();
        messageSender = new WebBridgeHelper();
        decoderFactory = new WebBridgeHelper();
        INSTANCE_A = new WebBridgeHelper();
        INSTANCE_B = new WebBridgeHelper();
        INSTANCE_C = new WebBridgeHelper();
        INSTANCE_D = new WebBridgeHelper();
        INSTANCE_E = new WebBridgeHelper();
        INSTANCE_F = new WebBridgeHelper();
        INSTANCE_G = new WebBridgeHelper();
        INSTANCE_H = new WebBridgeHelper();
        INSTANCE_I = new WebBridgeHelper();
        INSTANCE_J = new WebBridgeHelper();
        INSTANCE_K = new WebBridgeHelper();
        INSTANCE_L = new WebBridgeHelper();
        INSTANCE_M = new WebBridgeHelper();
        INSTANCE_N = new WebBridgeHelper();
        INSTANCE_O = new WebBridgeHelper();
        INSTANCE_P = new WebBridgeHelper();
        INSTANCE_Q = new WebBridgeHelper();
        INSTANCE_R = new WebBridgeHelper();
        INSTANCE_S = new WebBridgeHelper();
        INSTANCE_T = new WebBridgeHelper();
        INSTANCE_U = new WebBridgeHelper();
        INSTANCE_V = new WebBridgeHelper();
        INSTANCE_W = new WebBridgeHelper();
        INSTANCE_X = new WebBridgeHelper();
        INSTANCE_Y = new WebBridgeHelper();
    }

    public static final void evaluateJavascript(WebView webView, String script) {
        // A null WebView, or a null or empty script, does nothing.
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                try {
                    webView.evaluateJavascript(script, null);
                } catch (IllegalStateException e) {
                    // Fall back to a javascript: URL where evaluateJavascript is unavailable
                    StringBuilder sb = new StringBuilder(12 + String.valueOf(script).length());
                    sb.append("javascript: ");
                    sb.append(script);
                    webView.loadUrl(sb.toString());
                }
            } catch (Exception e) {
                e.getMessage();
            }

        }
    }

    @Override
    public final Object getNotificationData(Task task) {
        // The task's result is expected to be a Bundle. A NotificationMessage is returned only
        // when that bundle's "notification_data" entry holds an Intent; otherwise the result is
        // null.
        Bundle bundle = (Bundle) task.getResult();
        Intent intent = (Intent) bundle.getParcelable("notification_data");
        if (intent != null) {
            return new NotificationMessage(intent);
        } else {
            return null;
        }
    }

    public final FlowControl createDecoder(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            // Each of the five MIME types maps to its own decoder. AIT and EMSG both use
            // SectionDecoder and differ only in the byte passed, 0 or 1.
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new SectionDecoder((byte) 0);
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new PacketParser(null);
                case "application/x-emsg":
                    return new SectionDecoder((byte) 1);
                case "application/x-scte35":
                    return new ByteSectionParser();
                default:
                    break;
            }
        }

        // A null MIME type skips the switch and reaches this call, as does any type not listed
        // above.
        TaggedDispatcher.throwIllegalArgument(StringUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    public final boolean isSupportedMime(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        // Accepts exactly the five types that createDecoder handles, so checking here first keeps
        // createDecoder off its unsupported path. A null type gives false because equals is called
        // on each literal.
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    @Override
    public final boolean supportsMessageType(Class msg) {
        // True for GeneratedMessageBase and any of its subclasses. getMessageInfo applies the same
        // test before doing its lookup.
        return GeneratedMessageBase.class.isAssignableFrom(msg);
    }

    public final void callJsBridge(WebView webView, String functionName, Object... jsArgs) {
        if (webView != null) {
            // Builds a call guarded by a check that window.omidBridge exists. For example,
            // functionName "init" with args "a", 5 and null gives
            // if(window.omidBridge!==undefined){omidBridge.init("a",5,null)}.
            StringBuilder builder = new StringBuilder(128);
            builder.append("if(window.omidBridge!==undefined){omidBridge.");
            builder.append(functionName);
            builder.append("(");
            for (Object jsArg : jsArgs) {
                if (jsArg == null) {
                    builder.append("null");
                } else if (jsArg instanceof String) {
                    String text = jsArg.toString();
                    // JSON objects are passed as they are, other strings get quoted
                    if (text.startsWith("{")) {
                        builder.append(text);
                    } else {
                        builder.append('"');
                        builder.append(text);
                        builder.append('"');
                    }
                } else {
                    builder.append(jsArg);
                }
                builder.append(",");
            }

            // Drops the comma that follows the last argument.
            builder.setLength(builder.length() - 1);
            String script = builder.append(")}").toString();
            Handler handler = webView.getHandler();
            // A WebView that is not attached to a window can return no handler, so the main
            // looper's handler is used instead.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            // If the current thread is already the handler's thread, the script runs at once.
            // Otherwise it is posted to that thread as an EvaluateScriptTask.
            if (Looper.myLooper() == handler.getLooper()) {
                WebBridgeHelper.evaluateJavascript(webView, script);
                return;
            }
            handler.post(new EvaluateScriptTask(this, webView, script));
        }
    }

    @Override
    public final RawMessageInfo getMessageInfo(Class msg) {
        if (GeneratedMessageBase.class.isAssignableFrom(msg)) {
            try {
                // Asks the class's default instance for its message info through dynamicMethod(3).
                // Any exception is logged and gives null, while classes outside
                // GeneratedMessageBase are rejected below.
                return (RawMessageInfo) GeneratedMessageBase.defaultInstanceOf(msg.asSubclass(GeneratedMessageBase.class)).dynamicMethod(3);
            } catch (Exception e) {
                ErrorLog.log("Unable to get message info for ".concat(msg.getName()), e);
                return null;
            }
        }
        TaggedDispatcher.throwIllegalArgument("Unsupported message type: ".concat(msg.getName()));
        return null;
    }

    @Override
    public final Object provideExecutor(AdLoaderFactory container) {
        // Looks up the Executor registered under the Background qualifier and wraps it. A stored
        // value that is not an Executor fails the cast.
        Object executor = container.get(new QualifiedKey(Background.class, Executor.class));
        return new ExecutorWrapper((Executor) executor);
    }

    @Override
    public final Resource passThrough(Resource resource, Options options) {
        // Returns the resource unchanged and ignores options.
        return resource;
    }
}
