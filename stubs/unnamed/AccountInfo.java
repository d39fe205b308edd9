// Stand-in for a Play services account's info: the token it signs requests with.
package unnamed;

public final class AccountInfo {
    public final String token;

    public AccountInfo(String token) {
        this.token = token;
    }
}
