/*
 * Two plain mutable fields; nothing here checks expiry.
 */
package unnamed;

/** Whether it is night at the last known location, valid until expiryMs. */
public final class TwilightState {
    public boolean isNight;
    public long expiryMs;
}
