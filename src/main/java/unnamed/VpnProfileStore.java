/*
 * Serialises profiles as one JSON array under the "profiles" key; getProfiles rebuilds them in
 * stored order and saveProfiles replaces the whole array, so callers read, change and save the
 * full list. Only the context constructor sets prefs; the other leaves it null, so the profile
 * methods need the first kind of instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import lantevik.streambox.item.ItemOpenVpnProfile;

/**
 * The saved OpenVPN profiles (newest first) in the app's preferences. The same class also serves
 * as a built source with its sub-sources (kind 6) and as an artwork load's result (its bitmap).
 */
public final class VpnProfileStore implements Source {
    public final byte kind;
    public final SharedPreferences prefs;
    public final Source source;
    public final List sources;
    public Bitmap bitmap;

    public VpnProfileStore(Context context) {
        this.kind = 0;
        this.prefs = context.getSharedPreferences("z4_vpn_profiles", Context.MODE_PRIVATE);
        this.source = null;
        this.sources = null;
    }

    public VpnProfileStore(Source source, List sources, byte kind) {
        this.kind = kind;
        this.prefs = null;
        this.source = source;
        this.sources = sources;
    }

    public ArrayList<ItemOpenVpnProfile> getProfiles() {
        ArrayList<ItemOpenVpnProfile> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", giving an empty list.
            JSONArray array = new JSONArray(prefs.getString("profiles", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // optString and optLong fill absent fields with an empty string and 0, so an
                // incomplete entry still loads.
                list.add(new ItemOpenVpnProfile(o.optString("id"), o.optString("title"), o.optString("username"),
                        o.optString("password"), o.optString("config"), o.optString("source"), o.optLong("created")));
            }
        } catch (Exception ignored) {
            // an unreadable list reads as empty
        }
        // After a failure partway, the entries read before it are still returned.
        return list;
    }

    public void saveProfiles(List<ItemOpenVpnProfile> list) {
        JSONArray array = new JSONArray();
        try {
            for (ItemOpenVpnProfile p : list) {
                array.put(new JSONObject().put("id", p.getId()).put("title", p.getTitle()).put("username", p.getUsername())
                        .put("password", p.getPassword()).put("config", p.getConfig()).put("source", p.getSource())
                        .put("created", p.getCreatedAt()));
            }
        } catch (Exception ignored) {
            // JSONObject.put only fails on non-finite numbers
        }
        // Written even if building stopped partway, so the stored array then holds only the
        // entries put before the failure; apply saves asynchronously.
        prefs.edit().putString("profiles", array.toString()).apply();
    }
}
