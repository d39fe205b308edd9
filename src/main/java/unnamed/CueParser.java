/*
 * Static WebVTT helpers: parseSettings writes each known name:value pair into a CueInfo, anchor
 * maps anchor words to 0, 1 or 2, and parseText turns cue markup into plain text through Html.
 */
package unnamed;

import android.text.Html;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses WebVTT cue settings and cue text. */
public final class CueParser {
    /**
     * Group 1 stops at the first colon and group 2 runs to the next whitespace, so
     * "position:30%,line-left" gives the name position and the value 30%,line-left.
     */
    public static final Pattern SETTING = Pattern.compile("(\\S+?):(\\S+)");

    /** Applies "line", "align", "position", "size" and "vertical" settings to info; bad values are skipped. */
    public static void parseSettings(String settings, CueInfo info) {
        Matcher m = SETTING.matcher(settings);
        // Unknown names fall through the switch and are ignored; a repeated name overwrites the
        // earlier value.
        while (m.find()) {
            String name = m.group(1);
            String value = m.group(2);
            try {
                switch (name) {
                    case "line": {
                        String[] parts = value.split(",", 2);
                        if (parts.length == 2) info.lineAnchor = anchor(parts[1]);
                        String v = parts[0];
                        if (v.endsWith("%")) {
                            info.line = Float.parseFloat(v.substring(0, v.length() - 1)) / 100f;
                            info.lineType = 0;
                        } else {
                            info.line = Integer.parseInt(v);
                            info.lineType = 1;
                        }
                        break;
                    }
                    case "align":
                        info.textAlignment = "start".equals(value) ? 1 : "end".equals(value) ? 3
                                : "left".equals(value) ? 4 : "right".equals(value) ? 5 : 2;
                        break;
                    case "position": {
                        String[] parts = value.split(",", 2);
                        if (parts.length == 2) info.positionAnchor = anchor(parts[1]);
                        // Every % sign is removed and the number is always divided by 100, so
                        // "position:30" also gives 0.3.
                        info.position = Float.parseFloat(parts[0].replace("%", "")) / 100f;
                        break;
                    }
                    case "size":
                        info.size = Float.parseFloat(value.replace("%", "")) / 100f;
                        break;
                    case "vertical":
                        info.verticalType = "rl".equals(value) ? 1 : "lr".equals(value) ? 2 : Integer.MIN_VALUE;
                        break;
                }
            } catch (NumberFormatException e) {
                // A malformed value leaves that setting unset.
            }
        }
    }

    public static int anchor(String value) {
        // center, middle and any unknown word all give 1.
        return "start".equals(value) || "line-left".equals(value) ? 0 : "end".equals(value) || "line-right".equals(value) ? 2 : 1;
    }

    /** The cue text with its tags dropped and entities decoded; styles are not applied. */
    public static CharSequence parseText(String id, String markup, List styles) {
        // Newlines become <br> so they survive Html parsing; toString drops the spans, and trim
        // removes whitespace at both ends.
        return Html.fromHtml(markup.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
