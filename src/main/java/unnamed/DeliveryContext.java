/*
 * A mutable bag of inputs filled for each notification, so the delivery decision reads them from
 * one place.
 */
package unnamed;

/** What decides how one notification is delivered now: time, settings, caps and its shown state. */
public final class DeliveryContext {
    /**
     * A long timestamp. The other fields stay false, 0 or null until set.
     */
    public long now;
    public boolean promoEnabled;
    public boolean dnd;
    public boolean quietNow;
    public boolean overPlayer;
    public String overPlayerSetting;
    public boolean modalAllowed;
    public boolean bannerAllowed;
    public boolean toastAllowed;
    public int maxPerDay;
    public int dayShown;
    public String dayKey;
    public boolean modalBusy;
    public ShowStats stats;
    public boolean shownBefore;
    public boolean poppedBefore;
}
