// Stand-in for the push SDK's view of a message's data.
package unnamed;

import android.os.Bundle;

public final class MessageData {
    public final Bundle data;

    public MessageData(Bundle data) {
        this.data = data;
    }

    public String getString(String key) {
        return data.getString(key);
    }

    /** "1" and "true" (any case) count as true. */
    public boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }
}
