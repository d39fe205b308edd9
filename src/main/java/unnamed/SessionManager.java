/*
 * Plays several unrelated roles through separate groups of fields. As a LoginListener it records
 * one account row's connection result in the adapter's caches and updates that row. It also holds
 * the objects for ad initialization, the media-route request state with its unique route ids, and
 * the media session's list of connected controllers. The groups share no state with each other.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemCustomerIptv;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

/**
 * Kind 1: the connection check of one customer account row. The server's answer (or a failure)
 * is cached under the row's key and shown if the row still shows that account.
 */
public final class SessionManager implements LoginListener {
    public final Adapter adapter;
    public final String cacheKey;
    public final ItemCustomerIptv item;
    public final CustomerViewHolder holder;
    public final byte kind;

    public SessionManager(Adapter adapter, String cacheKey, ItemCustomerIptv item, CustomerViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.cacheKey = cacheKey;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onEnd(String success, ItemLoginUser user, ItemLoginServer server, String message) {
        // Success needs both the "1" flag and a user; anything else, including a null success,
        // counts as a failure.
        boolean ok = "1".equals(success) && user != null;
        // The cache is written before the tag check, so the result is kept even when the row has
        // been recycled; a failure stores Adapter.SENTINEL instead of a status.
        adapter.connectionStatus.put(cacheKey, ok ? user.getStatus() : Adapter.SENTINEL);
        // Only a non-empty expiry date is cached, so an earlier date under the same key stays when
        // the server sends none.
        if (ok && user.getExpDate() != null && !user.getExpDate().isEmpty()) adapter.expiryCache.put(cacheKey, user.getExpDate());
        // A recycled row that shows another account now keeps its own text.
        if (!cacheKey.equals(holder.connectionText.getTag())) return;
        // Shows the server's status on success and the unavailable string otherwise.
        holder.connectionText.setText(ok ? user.getStatus() : adapter.context.getString(com.z4iptv.player.R.string.customer_conn_unavailable));
        holder.connectionText.setVisibility(View.VISIBLE);
        String stored = item.getExpiryDate();
        // The server's expiry is used only when the row's own date is missing, empty or "0"; a
        // real stored date stays on screen.
        if (ok && (stored == null || stored.isEmpty() || "0".equals(stored)) && adapter.expiryCache.containsKey(cacheKey)) {
            adapter.setExpiry(holder, adapter.expiryCache.get(cacheKey));
        }
    }

    /** Ad adapter initialization (AdEventForwarder): its callbacks, request, resources and executor. */
    public Object callbackHolder, adRequest, resourcePair, executorHolder, sourceConfig, outputConfig;

    /** Media routing (TaggedHolder.handleMessage): the requested and selected routes and the transfer under way. */
    public RequestKey requestedKey, selectedKey;
    public RequestState requestedState, selectedState;
    public PendingRequest pendingRequest;
    public final java.util.HashMap<String, String> uniqueIds = new java.util.HashMap<>();

    /** A route id unique across providers: the provider's name and the route's id. */
    public String assignUniqueId(RequestBody provider, String id) {
        // Example: a provider of class p.X with id "7" gives "p.X:7"; later calls return the same
        // string from the map.
        String key = provider.getClass().getName() + ":" + id;
        String unique = uniqueIds.get(key);
        if (unique == null) uniqueIds.put(key, unique = key);
        return unique;
    }

    public void updateState(RequestState state, ResponseBody description) {
        // Only states that expose an active request are updated; the rest are left as they are.
        ActiveRequest route = state.asActiveRequest();
        if (route != null) route.update(description);
    }

    /** Media session: the controllers connected to it. */
    public final java.util.ArrayList<RtspRequest> controllers = new java.util.ArrayList<>();
    /**
     * A weak reference, so holding it here does not keep the ExecutorTask alive.
     */
    public java.lang.ref.WeakReference<ExecutorTask> executorRef;

    public RtspRequest findController(int id) {
        // Linear search by id. The first match wins, and null means no controller has that id.
        for (RtspRequest controller : controllers) if (controller.id == id) return controller;
        return null;
    }

    public void removeController(RtspRequest controller) {
        // Removes the first equal entry only; a controller not in the list leaves it unchanged.
        controllers.remove(controller);
    }

    /**
     * Disconnecting only drops the controller from the list; nothing else is released here.
     */
    public void disconnect(RtspRequest controller) {
        removeController(controller);
    }
}
