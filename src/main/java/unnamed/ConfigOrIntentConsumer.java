/*
 * Receives either a Configuration (kind 0) or an Intent (any other kind). In both branches it only
 * marks the activity's fragment state as not saved. The passed object is cast but not read
 * further.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class ConfigOrIntentConsumer implements ItemConsumer {
    public final byte kind;
    public final BaseActivity2 activity;

    public ConfigOrIntentConsumer(BaseActivity2 baseActivity2, byte b) {
        this.kind = b;
        this.activity = baseActivity2;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.kind;
        BaseActivity2 baseActivity2 = this.activity;
        switch (b) {
            case 0:
                Configuration configuration = (Configuration) obj;
                baseActivity2.fragments.markStateNotSaved();
                return;
            default:
                Intent intent = (Intent) obj;
                baseActivity2.fragments.markStateNotSaved();
                return;
        }
    }
}
