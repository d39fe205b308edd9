package unnamed;

import android.content.Intent;
import android.view.View;

import java.net.CookieManager;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.SettingFormatActivity;

public final class PlayerButtonClickListener implements View.OnClickListener {
    public final byte action;
    public final ExoPlayerLiveActivity activity;

    public PlayerButtonClickListener(ExoPlayerLiveActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        byte action = this.action;
        ExoPlayerLiveActivity activity = this.activity;
        switch (action) {
            case 0:
                CookieManager cookieManager = ExoPlayerLiveActivity.cookieManager;
                activity.showSubMenu();
                return;
            case 1:
                CookieManager cookieManager2 = ExoPlayerLiveActivity.cookieManager;
                activity.showAudioTrackDialog(false);
                return;
            case 2:
                CookieManager cookieManager3 = ExoPlayerLiveActivity.cookieManager;
                activity.showAudioTrackDialog(true);
                return;
            case 3:
                CookieManager cookieManager4 = ExoPlayerLiveActivity.cookieManager;
                activity.startActivity(new Intent(activity, SettingFormatActivity.class));
                return;
            default:
                CookieManager cookieManager5 = ExoPlayerLiveActivity.cookieManager;
                activity.watchFromStart();
        }
    }
}
