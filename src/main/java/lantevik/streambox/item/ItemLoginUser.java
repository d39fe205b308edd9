/*
 * Immutable record of an account's login details: credentials, message, status, expiry and
 * connection counts, stored exactly as the constructor receives them. Every field, counts and date
 * included, is a string. A caller that compares or adds them must parse them first, and a null or
 * empty value passes straight through.
 */
package lantevik.streambox.item;

public final class ItemLoginUser {

    private final String username;
    private final String password;
    private final String message;
    private final String status;
    private final String expDate;
    private final String activeCons;
    private final String maxConnections;

    public ItemLoginUser(String username, String password, String message, String status, String expDate, String activeCons, String maxConnections) {
        this.username = username;
        this.password = password;
        this.message = message;
        this.status = status;
        this.expDate = expDate;
        this.activeCons = activeCons;
        this.maxConnections = maxConnections;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getActiveCons() {
        return activeCons;
    }

    public String getMaxConnections() {
        return maxConnections;
    }
}
