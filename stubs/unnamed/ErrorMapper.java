// Stand-in for the ad SDK's error mapping: ad load error codes and failures to messages.
package unnamed;

import java.io.IOException;

public final class ErrorMapper {
    public static String toMessage(int code, Object activity) {
        switch (code) {
            case 0: return "Internal error.";
            case 1: return "Invalid request.";
            case 2: return "Network error.";
            case 3: return "No fill.";
            default: return "Unknown error " + code + ".";
        }
    }

    public static ErrorInfo fromThrowable(Throwable error) {
        int code = error instanceof IOException ? 2 : 0;
        return new ErrorInfo(code, toMessage(code, null));
    }
}
