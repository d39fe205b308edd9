// Stand-in for the ad SDK's shared request extras, guarded by the holder's lock.
package unnamed;

import android.os.Bundle;

public final class ExtrasHolder {
    public final Bundle extras = new Bundle();
}
