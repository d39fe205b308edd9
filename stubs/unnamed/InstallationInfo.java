// Stand-in for the Firebase installation id and its auth token.
package unnamed;

public final class InstallationInfo {
    public static final class Token {
        public String value;
    }

    public String installationId;
    public final Token authToken = new Token();
}
