// Stand-in for the Cast SDK's controller of media-router output switching and session transfer.
package unnamed;

import android.util.Log;
import java.util.Locale;

public final class CastRouterController {
    public static final Logger LOG = new Logger("MediaRouterProxy");

    public final boolean mediaTransferEnabled;
    public final MediaRouting mediaRouter;
    public final Options castOptions;
    public boolean outputSwitcherFlag;
    public TransferState transferState;

    public CastRouterController(boolean mediaTransferEnabled, MediaRouting mediaRouter, Options castOptions) {
        this.mediaTransferEnabled = mediaTransferEnabled;
        this.mediaRouter = mediaRouter;
        this.castOptions = castOptions;
    }

    public static final class Options {
        public boolean transferToLocal;
        public boolean outputSwitcher;
        public boolean sessionTransfer;
        public boolean remoteToLocal;
    }

    public static final class TransferState {
        public boolean enabled;
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public String format(String format, Object... args) {
            return String.format(Locale.ROOT, format, args);
        }

        public void debug(String format, Object... args) {
            if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, format(format, args));
        }
    }
}
