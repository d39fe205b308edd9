package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.media3.datasource.HttpDataSource;

import com.z4iptv.player.R;

/** Player logging, and how a playback error is told to the user and retried. */
public final class PlayerUtils {
    private PlayerUtils() {}

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarningWithThrowable(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** The HTTP status behind the error, or -1 when it did not come from an HTTP answer. */
    public static int getCauseErrorCode(DecoderInfo error) {
        for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                return ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
            }
        }
        return -1;
    }

    /** Parsing and decoding failures (3xxx, 4xxx), which another stream format may avoid. */
    public static boolean isRecoverable(DecoderInfo error) {
        return error.errorCode >= 3000 && error.errorCode < 5000;
    }

    /** Network failures (2xxx) and a position behind the live window (1002). */
    public static boolean isRetryable(DecoderInfo error) {
        return (error.errorCode >= 2000 && error.errorCode < 3000) || error.errorCode == 1002;
    }

    /** 2 s per attempt so far, at most 10 s. */
    public static long getRetryDelayMs(int attempt) {
        return Math.min(2000L * Math.max(1, attempt), 10_000L);
    }

    public static String getErrorMessage(Context context, DecoderInfo error) {
        int http = getCauseErrorCode(error);
        if (http == 404) return context.getString(R.string.pb_err_not_found);
        if (http == 401 || http == 403) return context.getString(R.string.pb_err_refused);
        if (http >= 500) return context.getString(R.string.pb_err_server, String.valueOf(http));
        if (http > 0) return context.getString(R.string.pb_err_http, String.valueOf(http));
        int code = error.errorCode;
        if (code == 1002) return context.getString(R.string.pb_err_stream_lost);
        if (code >= 2000 && code < 3000) return context.getString(R.string.pb_err_network);
        if (code == 3001 || code == 3002) return context.getString(R.string.pb_err_damaged);
        if (code >= 3000 && code < 5000) return context.getString(R.string.pb_err_format);
        if (code >= 5000 && code < 6000) return context.getString(R.string.pb_err_audio);
        if (code >= 6000 && code < 7000) return context.getString(R.string.pb_err_drm);
        return context.getString(R.string.pb_err_generic, String.valueOf(code));
    }
}
