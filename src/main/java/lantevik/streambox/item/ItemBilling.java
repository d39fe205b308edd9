/*
 * Turns a billing JSON object into a snapshot of string settings, a paid-until time in Unix
 * seconds, a pending request and a list of ItemBillingPlan entries. Every entry point ends in
 * fromJson(JSONObject). Null, blank or malformed input yields an object holding the field
 * defaults, so callers always receive a non-null instance. Derived answers such as hasAuto,
 * hasManual, hasPending and isPaid are computed from the stored fields on each call.
 */
package lantevik.streambox.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import lantevik.streambox.callback.Callback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Billing configuration + current paid state for the logged-in customer.
 */
public class ItemBilling {

    /**
     * These values are the same tokens that hasAuto and hasManual search for in the
     * comma-separated methods field.
     */
    public static final String METHOD_AUTO = "auto";
    public static final String METHOD_MANUAL = "manual";

    private boolean enabled = false;
    private String methods = "";     // raw, comma separated
    private String currency = "";
    private String title = "";
    private String subtitle = "";
    private String manualInstructions = "";
    private String contactUrl = "";
    private String contactLabel = "";
    private String pendingMsg = "";
    private String successMsg = "";
    private String payPage = "";

    // paid state
    private long paidUntil = 0;               // Unix seconds
    /**
     * Kept as raw text and not derived from paidUntil; isPaid does not read it.
     */
    private String paidDaysLeft = "0";

    // Pending request
    private String pendingRef = "";
    private String pendingPlan = "";

    private final List<ItemBillingPlan> plans = new ArrayList<>();

    /**
     * Private; instances come only from the fromJson factories, which start from these defaults.
     */
    private ItemBilling() {
    }

    /**
     * Builds the billing state from the cached billing JSON.
     */
    @NonNull
    public static ItemBilling current() {
        return fromJson(Callback.getBillingJson());
    }

    @NonNull
    public static ItemBilling fromJson(@Nullable String json) {
        // Null or blank input and any JSON parse error all give the default, disabled object
        // instead of an exception.
        if (json == null || json.trim().isEmpty()) return new ItemBilling();
        try {
            return fromJson(new JSONObject(json));
        } catch (Exception e) {
            return new ItemBilling();
        }
    }

    @NonNull
    public static ItemBilling fromJson(@Nullable JSONObject o) {
        ItemBilling b = new ItemBilling();
        if (o == null) return b;
        try {
            // server emits "true"/"false" strings
            b.enabled = "true".equals(o.optString("enabled", "false"));
            b.methods = o.optString("methods", "");
            b.currency = o.optString("currency", "");
            b.title = o.optString("title", "");
            b.subtitle = o.optString("subtitle", "");
            b.manualInstructions = o.optString("manual_instructions", "");
            b.contactUrl = o.optString("contact_url", "");
            b.contactLabel = o.optString("contact_label", "");
            b.pendingMsg = o.optString("pending_msg", "");
            b.successMsg = o.optString("success_msg", "");
            b.payPage = o.optString("pay_page", "");
            // paid_until goes through parseLong, so "abc" or "" becomes 0, which isPaid reads as
            // not paid.
            b.paidUntil = parseLong(o.optString("paid_until", "0"));
            b.paidDaysLeft = o.optString("paid_days_left", "0");
            b.pendingRef = o.optString("pending_ref", "");
            b.pendingPlan = o.optString("pending_plan", "");

            // Plans are read after currency is set because each plan falls back to the
            // billing-level currency when it has none of its own; array entries that are not JSON
            // objects are skipped.
            JSONArray arr = o.optJSONArray("plans");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject p = arr.optJSONObject(i);
                    if (p == null) continue;
                    b.plans.add(new ItemBillingPlan(
                            p.optString("id", ""),
                            p.optString("name", ""),
                            p.optString("description", ""),
                            p.optString("days", ""),
                            p.optString("price", ""),
                            p.optString("currency", b.currency),
                            // server emits "true"/"false" string
                            "true".equals(p.optString("has_checkout", "false"))
                    ));
                }
            }
        } catch (Exception ignored) {}
        // If anything above threw, the fields and plans read before the failure are kept and the
        // partly filled object is still returned.
        return b;
    }

    /** Tolerant long parse; returns 0 on malformed input. */
    private static long parseLong(@NonNull String s) {
        // Input is trimmed first, so " 42 " gives 42; text that is not a whole number within long
        // range, such as "1.5", gives 0.
        try { return Long.parseLong(s.trim()); } catch (Exception e) { return 0L; }
    }

    public boolean isEnabled() { return enabled; }
    public boolean hasAuto() {
        // Wrapping methods in commas matches whole tokens only, so "auto,manual" becomes
        // ",auto,manual," and contains ",auto,", while "autopay" does not match. Tokens must not
        // be padded: "auto, manual" matches auto but not manual. Both checks return false while
        // billing is disabled.
        return enabled && ("," + methods + ",").contains(",auto,");
    }
    public boolean hasManual() {
        return enabled && ("," + methods + ",").contains(",manual,");
    }
    public String getMethods() { return methods; }
    public String getCurrency() { return currency; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getManualInstructions() { return manualInstructions; }
    public String getContactUrl() { return contactUrl; }
    public String getContactLabel() { return contactLabel; }
    public String getPendingMsg() { return pendingMsg; }
    public String getSuccessMsg() { return successMsg; }
    public String getPayPage() { return payPage; }
    public long getPaidUntil() { return paidUntil; }
    public String getPaidDaysLeft() { return paidDaysLeft; }
    public String getPendingRef() { return pendingRef; }
    public String getPendingPlan() { return pendingPlan; }
    /**
     * pendingRef is filled only from pending_ref, so any non-empty value there counts as a pending
     * request.
     */
    public boolean hasPending() { return pendingRef != null && !pendingRef.isEmpty(); }

    /**
     * Returns the internal list itself, so changes a caller makes to it change this object's
     * plans.
     */
    @NonNull public List<ItemBillingPlan> getPlans() { return plans; }

    /** Still paid if paid_until in future. 0 = not paid. Negative values
     *  also read as not paid. */
    public boolean isPaid() {
        // paidUntil is in seconds and the clock in milliseconds, hence the factor 1000; for
        // example, a paidUntil of 5 is compared as 5000 ms against the current time.
        return paidUntil > 0 && (paidUntil * 1000L) > System.currentTimeMillis();
    }
}
