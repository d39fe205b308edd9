/*
 * Binds customer IPTV entries to recycled list rows, choosing each row's layout from the item's
 * trial status string: an account card, an active trial, an expired trial or a trial offer. Button
 * clicks go to small listener objects built with this adapter, the item, the holder and an action
 * byte. Account rows read their live status from connectionStatus, keyed by "dnsBase|userName". If
 * no entry exists, they start a RequestTask whose SessionManager receives the same key, item and
 * holder. setExpiry turns a stored expiry into a date plus remaining time through parseExpiry, and
 * colours it by the number of whole days left.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.z4iptv.player.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import lantevik.streambox.item.ItemCustomerIptv;

/**
 * Adapter for the customer IPTV list. Depending on its trial status a row shows
 * the trial offer, an active or expired trial, or an account card with its
 * expiry date and a live connection status.
 */
public final class Adapter extends xq3 {

    /**
     * A connectionStatus value equal to this marker is not shown as text; the row shows the
     * localized "connection unavailable" string instead.
     */
    static final String SENTINEL = "__z4k_conn_fail__";

    public final Context context;
    public final ArrayList<ItemCustomerIptv> items;

    /**
     * Status texts keyed by "dnsBase|userName". While a key has an entry, rebinding the row reuses
     * it and starts no new request.
     */
    public final HashMap<String, String>  connectionStatus = new HashMap<>();
    /**
     * Expiry strings under the same key, read only when a cached status exists and the item itself
     * has no usable expiry.
     */
    public final HashMap<String, String>  expiryCache      = new HashMap<>();
    /**
     * Used only for its user id, which is compared against StreamUtils.buildCacheKey to mark the
     * account currently in use.
     */
    public final SettingsSession session;

    public CustomerItemListener      clickListener;
    public CustomerLongClickListener longClickListener;
    public DashboardAction           favoriteAction, editAction, dialogAction;
    public ActionCallback            trialListener;
    public ActionCallback            purchaseListener;
    public ActionCallback            retryListener;
    public CategoryListener categoryListener;

    public Adapter(Context context, ArrayList<ItemCustomerIptv> itemList) {
        super();
        this.context  = context;
        this.items    = itemList;
        session = new SettingsSession(context, (byte) 1);
    }

    @Override
    public final yr3 m(ViewGroup parent, int viewType) {
        // Every row uses the same layout; l later fills the CustomerViewHolder and toggles its
        // optional views.
        View view = LayoutInflaterUtil.inflate(parent, R.layout.row_customer_iptv, parent, false);
        return new CustomerViewHolder(view);
    }

    /**
     * Holders are recycled, so every optional element is hidden first and then re-shown per
     * status. Otherwise a row would keep buttons or badges left over from a previous item.
     */
    @Override
    public final void l(yr3 holder, int position) {
        CustomerViewHolder h = (CustomerViewHolder) holder;
        ItemCustomerIptv    item = items.get(position);
        ImageView removeBtn  = h.deleteButton;
        ImageView favoriteBtn = h.favoriteButton;
        ImageView editButton = h.editButton;
        ImageView downBtn = h.moveDownButton;
        ImageView upBtn = h.moveUpButton;
        TextView statusLabel = h.statusText;

        h.nameText.setText(item.getServiceName());

        String trialStatus = item.getTrialStatus();

        // Reset visibility on all optional elements.
        h.trialButton.setVisibility(View.GONE);
        h.primaryButton.setVisibility(View.GONE);
        h.purchaseButton.setVisibility(View.GONE);
        h.expiredBadge.setVisibility(View.GONE);
        h.activeBadge.setVisibility(View.GONE);
        h.expiryText.setVisibility(View.GONE);
        h.connectionText.setVisibility(View.GONE);
        h.accountRow.setVisibility(View.GONE);

        // Status values are matched exactly and case-sensitively. A null or unknown status leaves
        // the row with only the name and the elements that are not reset below.
        if ("account".equals(trialStatus)) {
            // Account mode.
            h.activeBadge.setVisibility(View.VISIBLE);

            // The account in use right now is shown in green, any other
            // stored account in gray.
            String currentKey = StreamUtils.buildCacheKey(item.getDnsBase(), item.getUserName());
            if (currentKey.equals(session.getUserId())) {
                statusLabel.setText(R.string.customer_active_now);
                statusLabel.setTextColor(0xFF4CAF50);
            } else {
                statusLabel.setText(R.string.customer_active_account);
                statusLabel.setTextColor(0xFF9E9E9E);
            }

            // Expiry, or "unlimited" when none is stored.
            String exp = item.getExpiryDate();
            // Blank text and "0" (after trimming) both mean no expiry, so the row shows
            // "unlimited".
            if (exp != null && !exp.trim().isEmpty() && !"0".equals(exp.trim())) {
                setExpiry(h, exp);
            } else {
                h.expiryText.setText(R.string.unlimited);
                h.expiryText.setTextColor(0xFF9E9E9E);
                h.expiryText.setVisibility(View.VISIBLE);
            }

            // Live connection status, only for non-M3U accounts with credentials.
            String userType = item.getUserType();
            // The live check needs a non-M3U user type (compared case-insensitively), a user name
            // and a DNS base. Lacking any of these, no request is made.
            if (userType == null || userType.equalsIgnoreCase("m3u")
                    || item.getUserName() == null || item.getUserName().isEmpty()
                    || item.getDnsBase() == null || item.getDnsBase().isEmpty()) {
                h.connectionText.setVisibility(View.GONE);
            } else {
                String cacheKey = item.getDnsBase() + "|" + item.getUserName();
                h.connectionText.setTag(cacheKey);

                String cached = connectionStatus.get(cacheKey);
                if (cached != null) {
                    String statusText = SENTINEL.equals(cached) ? context.getString(R.string.customer_conn_unavailable) : cached;
                    h.connectionText.setText(statusText);
                    h.connectionText.setVisibility(View.VISIBLE);

                    // Use the expiry cached from the connection check when
                    // no expiry is stored on the item.
                    String storedExpiry = item.getExpiryDate();
                    // Unlike the test above, this check does not trim. A cached expiry replaces
                    // the display only when the item's own value is null, empty or exactly "0",
                    // and only if expiryCache holds the key.
                    if (storedExpiry == null || storedExpiry.isEmpty() || "0".equals(storedExpiry)) {
                        if (expiryCache.containsKey(cacheKey)) {
                            setExpiry(h, expiryCache.get(cacheKey));
                        }
                    }
                } else {
                    // Nothing is cached yet for this key, so every bind in this state starts
                    // another request until an entry appears in connectionStatus.
                    h.connectionText.setText(R.string.customer_conn_checking);
                    h.connectionText.setVisibility(View.VISIBLE);
                    try {
                        // This local shadows the session field. It hands the adapter, key, item
                        // and holder to the request's callback object.
                        SessionManager session = new SessionManager(this, cacheKey, item, h, (byte) 1);
                        new RequestTask(session, item.getDnsBase(),
                                StreamUtils.buildCredentialsForm(item.getUserName(), item.getUserPassword())).execute();
                    } catch (Exception ignored) {
                        h.connectionText.setVisibility(View.GONE);
                    }
                }
            }

            h.primaryButton.setVisibility(View.VISIBLE);
            // The byte selects the action: 0 here, 1 trial, 2 favourite, 3 edit, 4 delete, 5
            // active trial.
            h.primaryButton.setOnClickListener(new CustomerClickListener(this, item, h, (byte) 0));

            h.accountRow.setVisibility(View.VISIBLE);

            // Star icon: filled star when favourited, outlined star when not
            favoriteBtn.setImageResource(item.isFavorite() ? R.drawable.ic_star : R.drawable.ic_star_border);
            favoriteBtn.setOnClickListener(new CustomerClickListener(this, item, h, (byte) 2));

            // Move Up / Move Down arrows for reordering saved IPTV accounts.
            // Only shown when a listener is set and there is more than one item.
            if (upBtn != null) {
                // Both arrows need a categoryListener and at least two items. The first row's up
                // arrow and the last row's down arrow are only dimmed to 0.35 alpha; their click
                // listeners are still set.
                upBtn.setVisibility((categoryListener != null && items.size() > 1) ? View.VISIBLE : View.GONE);
                upBtn.setAlpha(position > 0 ? 1.0f : 0.35f);
                upBtn.setOnClickListener(new MoveClickListener(this, h, (byte) 0));
            }
            if (downBtn != null) {
                downBtn.setVisibility((categoryListener != null && items.size() > 1) ? View.VISIBLE : View.GONE);
                // With three items, position 2 is the last one, so its down arrow is dimmed;
                // positions 0 and 1 stay at full alpha.
                downBtn.setAlpha(position >= 0 && position < items.size() - 1 ? 1.0f : 0.35f);
                downBtn.setOnClickListener(new MoveClickListener(this, h, (byte) 1));
            }

            // Only entries the customer added can be deleted (action 4) or edited (action 3);
            // other entries hide both buttons.
            if (item.isAddedByCustomer()) {
                removeBtn.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.VISIBLE);
                removeBtn.setOnClickListener(new CustomerClickListener(this, item, h, (byte) 4));
                editButton.setOnClickListener(new CustomerClickListener(this, item, h, (byte) 3));
            } else {
                removeBtn.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
            }

        } else if ("active".equals(trialStatus)) {
            // Active trial — show remaining time, primary action and optional purchase
            h.activeBadge.setVisibility(View.VISIBLE);
            h.statusText.setText(R.string.customer_trial_active);
            // setExpiry returns early on a null, empty or "0" value, so the expiry line then stays
            // hidden from the reset.
            setExpiry(h, item.getTrialExpiresOn());

            h.primaryButton.setVisibility(View.VISIBLE);
            h.primaryButton.setOnClickListener(new CustomerClickListener(this, item, h, (byte) 5));

            if (item.getPurchaseUrl() != null && !item.getPurchaseUrl().isEmpty()) {
                h.purchaseButton.setVisibility(View.VISIBLE);
                // Each trial state passes its own byte to PurchaseClickListener: 0 for an offer, 1
                // for an active trial, 2 for an expired one.
                h.purchaseButton.setOnClickListener(new PurchaseClickListener(this, item, (byte) 1));
            }

        } else if ("expired".equals(trialStatus)) {
            // Trial expired — show purchase redirect if available
            h.expiredBadge.setVisibility(View.VISIBLE);
            if (item.getPurchaseUrl() != null && !item.getPurchaseUrl().isEmpty()) {
                h.purchaseButton.setVisibility(View.VISIBLE);
                h.purchaseButton.setOnClickListener(new PurchaseClickListener(this, item, (byte) 2));
            }

        } else if ("eligible".equals(trialStatus)) {
            // Not yet claimed — offer trial
            h.trialButton.setVisibility(View.VISIBLE);
            // Eligible rows get only the trial button (action 1) and, when a purchase URL is
            // present, the purchase button.
            h.trialButton.setOnClickListener(new CustomerClickListener(this, item, h, (byte) 1));

            if (item.getPurchaseUrl() != null && !item.getPurchaseUrl().isEmpty()) {
                h.purchaseButton.setVisibility(View.VISIBLE);
                h.purchaseButton.setOnClickListener(new PurchaseClickListener(this, item, (byte) 0));
            }
        }
    }

    @Override
    public final int e() {
        return items.size();
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    public final void moveItem(int from, int to) {
        // Out-of-range indices are ignored. The two entries are swapped, not shifted, so for [A,
        // B, C] moveItem(1, 0) gives [B, A, C].
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) return;
        java.util.Collections.swap(items, from, to);
        notifyItemMoved(from, to);
    }

    public final void openUrl(String url) {
        try {
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Exceptions are swallowed, so a URL no activity can handle does nothing at all.
            context.startActivity(i);
        } catch (Exception ignored) {}
    }

    // Accepts epoch seconds or a date string and returns epoch seconds.
    public static long parseExpiry(String raw) {
        String s = raw.trim();
        // A digits-only string is taken as epoch seconds, so "86400" gives 86400. A value too
        // large for a long makes parseLong throw NumberFormatException, the same exception thrown
        // for unparseable text.
        if (s.matches("\\d+")) return Long.parseLong(s);
        // The longer pattern is tried first because SimpleDateFormat.parse accepts a matching
        // prefix. Date-only parsing would otherwise accept a full timestamp and drop its time.
        // Both patterns use the default time zone.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                java.util.Date d = new SimpleDateFormat(pattern, java.util.Locale.US).parse(s);
                if (d != null) return d.getTime() / 1000;
            } catch (ParseException ignored) {}
        }
        throw new NumberFormatException("unparseable expiry: " + raw);
    }

    public final void setExpiry(CustomerViewHolder h, String expDate) {
        // Null, empty or "0" leave expiryText exactly as it was: hidden after the reset, or
        // showing an earlier value.
        if (expDate == null || expDate.isEmpty() || "0".equals(expDate)) return;
        try {
            long expSeconds    = parseExpiry(expDate);
            long nowSeconds = System.currentTimeMillis() / 1000;
            long diffSeconds   = expSeconds - nowSeconds;
            String displayDate = new SimpleDateFormat("MMM dd, yyyy", java.util.Locale.getDefault())
                    .format(new java.util.Date(expSeconds * 1000));

            String label;
            int    color;
            if (diffSeconds <= 0) {
                label            = context.getString(R.string.customer_expired_on, displayDate);
                color            = 0xFFF44336; // red
            } else {
                // For diffSeconds 200000: totalHours 55, days 2, remainHours 7 and mins 33 give
                // "2d 7h", coloured for 3 or fewer days. Exactly 24 hours gives "24h 0m", 1500
                // seconds gives "25m", and under a minute gives "0m".
                long totalHours  = diffSeconds / 3600;
                long days        = totalHours / 24;
                long remainHours = totalHours % 24;
                long mins        = (diffSeconds / 60) % 60;
                String timeLeft;
                if (totalHours > 24) {
                    timeLeft = days + "d " + remainHours + "h";
                } else if (totalHours > 0) {
                    timeLeft = totalHours + "h " + mins + "m";
                } else {
                    timeLeft = mins + "m";
                }
                label = context.getString(R.string.expires_on, displayDate) + " · " + timeLeft + " left";
                // Use remaining whole days for color: red up to 3, amber up to 7, green beyond
                if (days > 7)       color = 0xFF4CAF50; // green
                else if (days > 3)  color = 0xFFFF9800; // amber
                else                color = 0xFFF44336; // red
            }
            h.expiryText.setText(label);
            h.expiryText.setTextColor(color);
            h.expiryText.setVisibility(View.VISIBLE);
        } catch (NumberFormatException ignored) {
            // Text that parseExpiry rejects is shown raw (trimmed) in the expires_on string with a
            // fixed fallback colour, and no remaining time is computed.
            h.expiryText.setText(context.getString(R.string.expires_on, expDate.trim()));
            h.expiryText.setTextColor(0xFFFFC107);
            h.expiryText.setVisibility(View.VISIBLE);
        }
    }
}
