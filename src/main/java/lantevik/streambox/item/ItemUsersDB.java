/*
 * Immutable row describing a stored account: id, the anyName label, useName, userPass, a URL and a
 * user type. The constructor copies each argument into a final field without checks, and every
 * getter returns that field as is. The object's values therefore never change after construction.
 */
package lantevik.streambox.item;

public final class ItemUsersDB {

    private final String id;
    private final String anyName;
    private final String useName;
    private final String userPass;
    private final String userURL;
    private final String userType;

    public ItemUsersDB(String id, String anyName, String useName, String userPass, String userURL, String userType) {
        this.id = id;
        this.anyName = anyName;
        this.useName = useName;
        this.userPass = userPass;
        this.userURL = userURL;
        this.userType = userType;
    }

    public String getId() {
        return id;
    }

    public String getAnyName() {
        return anyName;
    }

    public String getUseName() {
        return useName;
    }

    public String getUserPass() {
        return userPass;
    }

    public String getUserURL() {
        return userURL;
    }

    public String getUserType() {
        return userType;
    }
}
