/*
 * Updates an icon from battery broadcasts: each intent's status, level and scale are passed to
 * StreamUtils, which picks the drawable resource.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;

/** Shows the battery state on the player's battery icon (kind 0 VOD player, 1 live player). */
public final class BatteryReceiver extends BroadcastReceiver {
    public final ImageView icon;
    public final byte kind;

    public BatteryReceiver(ImageView icon, byte kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // Scale defaults to 100 when it is absent, while a missing status or level reads as -1.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A null icon, a missing level (-1) or a zero scale leaves the icon unchanged.
        if (icon != null && level >= 0 && scale > 0) {
            icon.setImageResource(StreamUtils.batteryIconRes(status, level, scale));
        }
    }
}
