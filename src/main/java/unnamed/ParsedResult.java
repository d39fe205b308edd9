/*
 * Holds the JSON reply to an unlock request and picks the buy link to use. The static c resolves
 * the link from a reply, or from the stored unlock when there is no reply.
 */
package unnamed;

import lantevik.streambox.item.ItemUnlock;

import org.json.JSONObject;

/** The panel's reply (LANTEVIK_APP) to an unlock request. */
public final class ParsedResult {
    public final JSONObject reply;

    public ParsedResult(JSONObject reply) {
        this.reply = reply;
    }

    /** The buy link: the one in the reply, else the stored unlock's (no reply when the request failed). */
    public static String c(ParsedResult result, ItemUnlock unlock) {
        // A null result passes null as the reply URL. Otherwise the reply's url value goes to
        // UnlockUtils.getBuyUrl along with the unlock, and that method makes the choice.
        return UnlockUtils.getBuyUrl(result == null ? null : result.reply.optString("url"), unlock);
    }
}
