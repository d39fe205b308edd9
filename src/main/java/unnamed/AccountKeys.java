/*
 * Joins the server base and user name with a pipe: build("x", "y") gives "x|y".
 */
package unnamed;

public final class AccountKeys {
    /** The id of a customer account: its server base and user name, as the account list keys them. */
    public static String build(String dnsBase, String userName) {
        return dnsBase + "|" + userName;
    }
}
