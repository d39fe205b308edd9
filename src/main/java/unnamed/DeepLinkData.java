package unnamed;

import java.io.Serializable;

/** The item a deep link resolved to (a channel, movie or series). */
public final class DeepLinkData {
    public final Serializable content;

    public DeepLinkData(Serializable content) {
        this.content = content;
    }
}
