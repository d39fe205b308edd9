/*
 * An immutable pair split at the first colon of the user info, so the password may itself contain
 * colons.
 */
package unnamed;

/** The user name and password from an RTSP URI's user info. */
public final class RtspCredentials {
    public final String username;
    public final String password;

    public RtspCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
