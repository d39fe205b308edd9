/*
 * Three final fields: the id, the name and the catalogue item itself held as a Serializable.
 */
package unnamed;

import java.io.Serializable;

/** One live channel, movie or series of the stored catalogue (its id and display name), as a deep link resolves to it. */
public final class DeepLinkData {
    public final String id;
    public final String name;
    public final Serializable content;

    public DeepLinkData(String id, String name, Serializable content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }
}
