/*
 * Immutable account record: id, user type, user name, password, DNS base and device id, all stored
 * as passed with no validation or trimming. The getters return the very strings given to the
 * constructor, so null or empty values survive unchanged and callers must handle them.
 */
package lantevik.streambox.item;

public final class ItemUsers {

    private final String id;
    private final String userType;
    private final String userName;
    private final String userPassword;
    private final String dnsBase;
    private final String deviceID;

    public ItemUsers(String id, String userType, String userName, String userPassword, String dnsBase, String deviceID) {
        this.id = id;
        this.userType = userType;
        this.userName = userName;
        this.userPassword = userPassword;
        this.dnsBase = dnsBase;
        this.deviceID = deviceID;
    }

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getDnsBase() {
        return dnsBase;
    }
}
