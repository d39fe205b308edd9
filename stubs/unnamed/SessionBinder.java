// Stand-in for the ad SDK's binding of an open-measurement session to an ad.
package unnamed;

public interface SessionBinder {
    void bindSession(AdSession session);
}
