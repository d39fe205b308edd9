/*
 * Holds three untyped slots plus a matcher slot, and serves as the playlist-load listener for
 * device sign-in. onStart shows the activity's progress dialog. onEnd dismisses it, then either
 * reports failure or stores the items, sets the login type and name, and moves on to
 * PlaylistActivity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;


import java.util.ArrayList;

import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.interfaces.LoadPlaylistListener;

/**
 * Three slots whose meaning follows the builder: for a device sign-in (activity, playlist URL, name) it
 * listens to the playlist load; matcher holds a regex matcher whose groups are read as a list; add and
 * update take event-log records for upload.
 */
public final class MatcherHolder implements LoadPlaylistListener {
    public Object first;
    public Object second;
    public Object third;
    public Object matcher;

    public MatcherHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onStart() {
        ((SignInDeviceActivity) first).progressDialog.show();
    }

    /** A loaded, non-empty playlist is saved and the app logs in with it; results after finishing are ignored. */
    @Override
    public void onEnd(String success, String message, ArrayList items) {
        // first must be a SignInDeviceActivity for both callbacks, and third must be a String or
        // null because onEnd casts it.
        SignInDeviceActivity activity = (SignInDeviceActivity) first;
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        // Success means exactly the string "1". A null success, a null list or an empty list all
        // show the failure message.
        if (!"1".equals(success) || items == null || items.isEmpty()) {
            Toast.makeText(activity, activity.getString(com.z4iptv.player.R.string.p2_playlist_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        // The items are saved before the login type and name are set, and all of this happens
        // before the next screen starts.
        new CachePolicy(activity).saveAll(items);
        activity.prefs.setLoginType("playlist");
        activity.prefs.setAnyName((String) third);
        // CLEAR_TOP closes anything above an existing PlaylistActivity in the task. finish then
        // removes the sign-in screen, so Back does not return to it.
        activity.startActivity(new Intent(activity, PlaylistActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    /** No event-log transport backend is installed, so events handed over for upload are dropped. */
    public void add(MatchEntry entry, int attempt, boolean force) {
    }

    public void update(Object record, int attempt, boolean force) {
    }
}
