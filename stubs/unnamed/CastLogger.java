// Stand-in for the Cast SDK's logger: a tag and a formatter for its messages.
package unnamed;

import java.util.Locale;

public final class CastLogger {
    public final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(Locale.ROOT, message, args);
    }
}
