/*
 * Turns a notification action, given as type, value and title, into a SettingsSession whose holder
 * names the outcome: refused, none, an external URL, an in-app screen, a fallback tab, or a play
 * or open action that carries a catalog entry. URL and screen actions are checked against patterns
 * and an allow-list. Other types parse an id, a server URL or a name out of the value and search
 * the CatalogCache list for that type, by id only when the server's origin equals the configured
 * domain, otherwise by normalized name.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps an extracted {@code type|value|title} intent to a {@link SettingsSession}.
 */
public abstract class DeepLinkResolver {

    /** Allow-list of in-app screens a SCREEN action may target. */
    public static final Set<String> SCREEN_NAMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "renew", "unlock", "settings", "update", "account",
            "inbox", "guide", "favorites", "search", "catchup", "support")));

    /**
     * The whole string must be https and hold no whitespace, quotes, angle brackets or
     * backslashes; the scheme is matched case-insensitively.
     */
    public static final Pattern URL_PATTERN = Pattern.compile("^https://[^\\s\"'<>\\\\]+$", Pattern.CASE_INSENSITIVE);
    /**
     * Finds an at sign before the first slash after the scheme, that is, user info in the
     * authority; such URLs are refused.
     */
    public static final Pattern CREDENTIALED_URL_PATTERN = Pattern.compile("^https://[^/]*@", Pattern.CASE_INSENSITIVE);
    public static final Pattern VALUE_PATTERN = Pattern.compile("");
    /**
     * Accepts the whole value as name: followed by 1 to 80 characters of any kind, line breaks
     * included.
     */
    public static final Pattern NAME_PATTERN = Pattern.compile("^name:([\\s\\S]{1,80})$");
    /**
     * Captures the scheme, a host free of slash, colon, query, fragment, at sign and whitespace,
     * and an optional port of at most five digits, so parseInt stays well inside int range.
     */
    public static final Pattern ORIGIN_PATTERN = Pattern.compile("^(https?)://([^/:?#@\\s]+)(?::(\\d{1,5}))?", Pattern.CASE_INSENSITIVE);

    /**
     * Normalizes a URL to {@code scheme://host:port}, or returns "" when it is not an http(s) URL.
     */
    public static String originOf(String url) {
        Matcher m = ORIGIN_PATTERN.matcher(url == null ? "" : url);
        if (!m.find()) return "";
        String scheme = m.group(1).toLowerCase(Locale.ROOT);
        String host = m.group(2).toLowerCase(Locale.ROOT);
        // An absent port defaults by scheme: an HTTPS URL with an upper-case host and no port
        // gives https, the lowercased host and 443, and http gives 80. An explicit default port
        // therefore compares equal to none; any path is dropped.
        int port = m.group(3) != null ? Integer.parseInt(m.group(3)) : ("https".equals(scheme) ? 443 : 80);
        return scheme + "://" + host + ":" + port;
    }

    public static SettingsSession resolve(String type, String value,
                                          String title, String unauthenticatedDomain,
                                          CatalogCache cache) {
        String t = type == null ? "none" : type;
        String v = value == null ? "" : value;
        String ttl = title == null ? "" : title;

        // An unknown type is refused before anything else, and a null type is tested as none.
        if (!NotificationCenter.ACTIONS.contains(t)) {
            SettingsSession refused = new SettingsSession((byte) 6);
            refused.holder = "refused";
            return refused;
        }
        // The value is cut to 500 characters and the title to 40, so a 45-character title keeps
        // its first 40; the none type skips the value cut because it returns next.
        if (!"none".equals(t) && value != null && value.length() > 500) v = value.substring(0, 500);
        if (title != null && title.length() > 40) ttl = title.substring(0, 40);

        SettingsSession result = new SettingsSession((byte) 6);
        if ("none".equals(t)) {
            result.holder = "none";
            return result;
        }

        if ("url".equals(t)) {
            String url = v.trim();
            if (!URL_PATTERN.matcher(url).matches() || CREDENTIALED_URL_PATTERN.matcher(url).find()) {
                SettingsSession refused = new SettingsSession((byte) 6);
                refused.holder = "refused";
                return refused;
            }
            result.holder = "external";
            result.preferences = url;
            return result;
        }

        if ("screen".equals(t)) {
            if (!SCREEN_NAMES.contains(v)) {
                SettingsSession refused = new SettingsSession((byte) 6);
                refused.holder = "refused";
                return refused;
            }
            result.holder = "screen";
            result.editor = v;
            return result;
        }

        String cpid = "", duid = "", name = "";
        // A trailing |name: part is split off first: abc|name:Sports leaves abc in v and Sports,
        // capped at 80 characters, as the name; 6 is the length of |name:.
        int pipe = v.indexOf("|name:");
        if (pipe >= 0) {
            String n = v.substring(pipe + 6);
            name = n.length() > 80 ? n.substring(0, 80) : n;
            v = v.substring(0, pipe);
        }
        Matcher ch = VALUE_PATTERN.matcher(v);
        // A full match of VALUE_PATTERN supplies the id and server URL from groups one and two.
        // Otherwise a whole-value name: form supplies the name and replaces any name taken from
        // the pipe suffix.
        if (ch.matches()) {
            cpid = ch.group(1);
            duid = ch.group(2);
        } else {
            Matcher nm = NAME_PATTERN.matcher(v);
            if (nm.matches()) name = nm.group(1);
        }
        if (cpid.isEmpty() && name.isEmpty()) {
            SettingsSession refused = new SettingsSession((byte) 6);
            refused.holder = "refused";
            return refused;
        }

        List<DeepLinkData> all = Collections.emptyList();
        if (cache != null) {
            // Load failures and a null list both count as an empty catalog, so every lookup below
            // falls through to the tab result.
            try { all = cache.load(t); } catch (Exception ignored) { }
            if (all == null) all = Collections.emptyList();
        }

        // An id is only looked up when its server has the same origin as the configured one.
        boolean channelAuthorized = !cpid.isEmpty()
                && !unauthenticatedDomain.isEmpty()
                && !originOf(duid).isEmpty()
                && originOf(duid).equals(originOf(unauthenticatedDomain));

        int idx = -1;
        if (channelAuthorized) {
            for (int i = 0; i < all.size(); i++) {
                if (cpid.equals(all.get(i).id)) { idx = i; break; }
            }
        }
        // The id found nothing and no name was given: search by the title instead.
        if (idx < 0 && !cpid.isEmpty() && name.isEmpty() && !ttl.isEmpty()) name = ttl;
        if (idx < 0 && !name.isEmpty()) {
            String needle = GeneralUtils.normalizeText(name).trim();
            if (!needle.isEmpty()) {
                // One pass records the first exact, prefix and inner match, and an exact match
                // ends the loop. indexOf above zero counts only matches that do not start the
                // name, since those are prefixes. With needle sport and names tv sport, sport hd,
                // there is no exact match and prefix index 1 beats the inner match at 0.
                int exact = -1, prefix = -1, contains = -1;
                for (int i = 0; i < all.size(); i++) {
                    String n = GeneralUtils.normalizeText(all.get(i).name == null ? "" : all.get(i).name).trim();
                    if (n.equals(needle)) { exact = i; break; }
                    if (prefix < 0 && n.startsWith(needle)) prefix = i;
                    if (contains < 0 && n.indexOf(needle) > 0) contains = i;
                }
                idx = exact >= 0 ? exact : (prefix >= 0 ? prefix : contains);
            }
        }

        if (idx < 0) {
            // When no entry is found, the session points at a tab: live for live, movies for
            // movie, and series for every other type.
            String tab = "live".equals(t) ? "live" : "movie".equals(t) ? "movies" : "series";
            result.holder = "tab";
            result.context = tab;
            return result;
        }

        String kind;
        if ("live".equals(t)) kind = "play_live";
        else if ("movie".equals(t)) kind = "open_movie";
        else kind = "open_series";
        result.holder = kind;
        result.cache = all.get(idx);
        return result;
    }
}
