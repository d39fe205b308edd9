// Stand-in for the ad SDK's ad session token.
package unnamed;

public final class AdSession {
    public byte[] token = new byte[0];

    public byte[] toBytes() {
        return token;
    }
}
