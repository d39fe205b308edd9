/*
 * Places the separator only between items, using each item's toString: ["A","B"] with "\r\n" gives
 * "A\r\nB", and an empty list gives "". join does not use kind.
 */
package unnamed;

import java.util.List;

/** Joins lines with a separator (kind 4: RTSP message lines). */
public final class RtspLineSplitter {
    public final String separator;
    public final byte kind;

    public RtspLineSplitter(String separator, byte kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String join(List lines) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(lines.get(i));
        }
        return sb.toString();
    }
}
