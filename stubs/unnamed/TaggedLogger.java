// Stand-in for the Cast SDK's tagged logger.
package unnamed;

import java.util.Locale;

public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public String format(String message, Object[] args) {
        return String.format(Locale.ROOT, message, args);
    }
}
