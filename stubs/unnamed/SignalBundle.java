// Stand-in for the ad SDK's collected signals: a JSON array, extras and an id.
package unnamed;

import android.os.Bundle;

public final class SignalBundle {
    public final String json;
    public final Bundle extras;
    public final String id;

    public SignalBundle(String json, Bundle extras, String id) {
        this.json = json;
        this.extras = extras;
        this.id = id;
    }
}
