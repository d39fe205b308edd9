/*
 * Immutable record of one OpenVPN profile: id, title, login, the configuration text, its source
 * and its creation time. Everything is kept exactly as passed. The creation time is the only field
 * that is not a string; it is a long whose unit is set by whoever builds the object.
 */
package lantevik.streambox.item;

public final class ItemOpenVpnProfile {

    private final String id;
    private final String title;
    private final String username;
    private final String password;
    private final String config;
    private final String source;
    private final long createdAt;

    public ItemOpenVpnProfile(String id, String title, String username, String password, String config, String source, long createdAt) {
        this.id = id;
        this.title = title;
        this.username = username;
        this.password = password;
        this.config = config;
        this.source = source;
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getConfig() {
        return config;
    }

    public String getSource() {
        return source;
    }
}
