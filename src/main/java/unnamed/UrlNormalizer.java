/*
 * Reduces a URL to its scheme, authority and path, dropping the query, fragment and user info. The
 * result is returned only if the authority passes the host and port checks. Any other input,
 * including null or blank text, gives an empty string.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class UrlNormalizer {
    public static final Pattern HOST_PATTERN;
    public static final Pattern IPV6_PATTERN;
    public static final Pattern PORT_PATTERN;

    static {
        HOST_PATTERN = Pattern.compile("");
        IPV6_PATTERN = Pattern.compile("");
        // Accepts one to five ASCII digits, for example 8080 or 99999.
        PORT_PATTERN = Pattern.compile("^[0-9]{1,5}$");
    }

    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String rest = url.trim();
        if (rest.isEmpty()) {
            return "";
        }
        // Strip query and fragment
        int cutIndex = rest.indexOf('?');
        int fragmentIndex = rest.indexOf('#');
        // The cut goes at whichever of '?' and '#' comes first. For "a/b#x?y", '#' is at 3 and '?'
        // is at 5, so rest becomes "a/b".
        if (cutIndex < 0) {
            cutIndex = fragmentIndex;
        } else if (fragmentIndex >= 0) {
            cutIndex = Math.min(cutIndex, fragmentIndex);
        }
        boolean valid = false;
        if (cutIndex >= 0) {
            rest = rest.substring(0, cutIndex);
        }
        int schemeEnd = rest.indexOf("://");
        String scheme;
        if (schemeEnd > 0) {
            scheme = rest.substring(0, schemeEnd + 3);
            schemeEnd += 3;
            rest = rest.substring(schemeEnd);
        } else {
            scheme = "";
        }
        int pathStart = rest.indexOf('/');
        String authority;
        String path;
        if (pathStart >= 0) {
            authority = rest.substring(0, pathStart);
            path = rest.substring(pathStart);
        } else {
            authority = rest;
            path = "";
        }
        // Drop user info
        int atIndex = authority.lastIndexOf('@');
        if (atIndex >= 0) {
            authority = authority.substring(atIndex + 1);
        }
        if (!authority.isEmpty()) {
            boolean bracketed = authority.startsWith("[");
            Pattern portPattern = PORT_PATTERN;
            if (bracketed) {
                // A bracketed host needs at least one character before ']'. Whatever follows ']'
                // must be empty or ':' plus a port.
                int closeIndex = authority.indexOf(']');
                if (closeIndex > 1) {
                    String portPart = authority.substring(closeIndex + 1);
                    if (IPV6_PATTERN.matcher(authority.substring(1, closeIndex)).matches()
                            && (portPart.isEmpty() || portPart.startsWith(":") && portPattern.matcher(portPart.substring(1)).matches())) {
                        valid = true;
                    }
                }
            } else {
                int colonIndex = authority.indexOf(':');
                String host = colonIndex >= 0 ? authority.substring(0, colonIndex) : authority;
                // For a plain host the port is checked first. If the port fails, valid stays false
                // and the host is never tested.
                if (colonIndex < 0 || portPattern.matcher(authority.substring(colonIndex + 1)).matches()) {
                    valid = HOST_PATTERN.matcher(host).matches();
                }
            }
        }
        if (!valid) {
            return "";
        }
        return TextJoiner.join(scheme, authority, path);
    }
}
