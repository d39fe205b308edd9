package lantevik.streambox.item;

import lantevik.streambox.callback.Callback;

import org.json.JSONObject;

/**
 * Snapshot of how this device's current access was granted, built from the "unlock" and "code"
 * objects and the access source. Read it anywhere via current().
 */
public class ItemUnlock {

    public static final long LIFETIME_EPOCH = 4102444800L;   // 2100-01-01 UTC

    private boolean enabled = false;
    private String redeemUrl = "";
    private String buyUrl = "";
    private String notice = "";
    private boolean rekey = false;

    private boolean hasCode = false;
    private String hint = "";
    private boolean lifetime = false;
    private long expiresOn = 0;
    private String daysLeft = "";
    private String devicesUsed = "";
    private String maxDevices = "";
    private String scope = "";
    private String scopeLabel = "";

    private String source = "";

    /**
     * Private: instances come only from the factories below, so every String field is non-null.
     */
    private ItemUnlock() {
    }

    // Build the current state from Callback's persisted snapshots.
    public static ItemUnlock current() {
        return from(parse(Callback.getUnlockJson()), parse(Callback.getCodeJson()), Callback.getAccessSource());
    }

    // Build from the merged JSON. `unlock` holds the unlock fields, `code` the code fields; either
    // may be null (missing/unparseable), which leaves the corresponding fields at their defaults.
    // `source` is the access source value (or "" when absent).
    public static ItemUnlock from(JSONObject unlock, JSONObject code, String source) {
        ItemUnlock result = new ItemUnlock();
        result.source = source == null ? "" : source;
        // Any exception keeps the fields already set and leaves the rest at their defaults, so
        // this never throws.
        try {
            if (unlock != null) {
                // Only the exact string "true" enables; a JSON boolean true also reads as "true",
                // but "1" does not. rekey and lifetime need "1" instead.
                result.enabled = "true".equals(unlock.optString("enabled", "false"));
                result.redeemUrl = unlock.optString("redeem_url", "");
                result.buyUrl = unlock.optString("buy_url", "");
                result.notice = unlock.optString("notice", "");
                result.rekey = "1".equals(unlock.optString("rekey", "0"));
            }
            if (code != null) {
                result.hint = code.optString("hint", "");
                result.lifetime = "1".equals(code.optString("lifetime", "0"));
                // A missing, decimal or non-numeric expires_on becomes 0, e.g. "1.7E9" gives 0.
                result.expiresOn = parseLong(code.optString("expires_on", "0"));
                result.daysLeft = code.optString("days_left", "");
                result.devicesUsed = code.optString("devices_used", "");
                result.maxDevices = code.optString("max_devices", "");
                result.scope = code.optString("scope", "");
                result.scopeLabel = code.optString("scope_label", "");
                // hasCode depends only on a non-empty hint, not on expiry or lifetime.
                result.hasCode = !result.hint.isEmpty();
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    // Build a snapshot directly from an access reply — splits out the unlock/code sub-objects
    // and the source.
    public static ItemUnlock fromAccessReply(JSONObject reply) {
        if (reply == null) {
            return new ItemUnlock();
        }
        // optJSONObject gives null for a missing or non-object key, which from() treats as absent.
        return from(reply.optJSONObject("unlock"), reply.optJSONObject("code"), reply.optString("source", ""));
    }

    private static JSONObject parse(String json) {
        // Blank or unparseable input yields null rather than throwing.
        if (json == null || json.trim().isEmpty()) return null;
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Trims, then parses a whole number; null, blank, non-integer or out-of-range input returns 0,
     * e.g. " 42 " gives 42.
     */
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- accessors ----

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasCode() {
        return hasCode;
    }

    public boolean isLifetime() {
        return lifetime;
    }

    public boolean isRekey() {
        return rekey;
    }

    public String getScope() {
        return scope;
    }

    public String getScopeLabel() {
        return scopeLabel;
    }

    public String getSource() {
        return source;
    }

    public String getHint() {
        return hint;
    }

    public long getExpiresOn() {
        return expiresOn;
    }

    public String getDaysLeft() {
        return daysLeft;
    }

    public String getDevicesUsed() {
        return devicesUsed;
    }

    public String getMaxDevices() {
        return maxDevices;
    }

    // "used/max" device summary, or "" when either limit is unknown/unlimited.
    public String devicesText() {
        // A max of "0" counts as unlimited; "2" and "5" give "2/5".
        if (devicesUsed.isEmpty() || maxDevices.isEmpty() || "0".equals(maxDevices)) {
            return "";
        }
        return devicesUsed + "/" + maxDevices;
    }

    public String getRedeemUrl() {
        return redeemUrl;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public String getNotice() {
        return notice;
    }
}
