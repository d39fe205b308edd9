/*
 * Runs one action chosen by kind. owner, first and second are cast to the types that kind expects,
 * so a mismatched combination fails with ClassCastException. Kind 7 posts its toast through the
 * activity's mainHandler, and kind 11 reads the channel catalogue synchronously.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.util.HashMap;
import java.util.regex.Matcher;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.item.ItemChannel;

/**
 * Kind 7 toggles an EPG grid channel's favourite, 8 plays a guide programme by timeshift, 11 opens
 * a reminder's channel, 13 shows the launcher's error dialog, 23 clears one table of the user's
 * history; the three-argument form hands a line-check answer to its RetryPlayerTask.
 */
public final class ErrorRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final byte kind;

    public ErrorRunnable(Object owner, Object first, Object second, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ErrorRunnable(RetryPlayerTask task, HashMap result, String message) {
        this(task, result, message, (byte) 0);
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                EPGGridActivity activity = (EPGGridActivity) owner;
                String streamId = (String) first;
                // removed is true when the channel is already a favourite; it then decides both
                // which way the toggle goes and which toast text is shown.
                boolean removed = activity.epgHelper.hasLiveEntry("fav_live", streamId);
                if (removed) {
                    activity.epgHelper.removeLiveChannel("fav_live", streamId);
                } else {
                    activity.epgHelper.addLiveChannel("fav_live", (ItemChannel) second, 0);
                }
                String message = activity.getString(removed ? R.string.fav_remove_success : R.string.fav_success);
                // The toast is posted through mainHandler rather than shown directly, so this case
                // may run off the UI thread; message is resolved first so the lambda captures a
                // fixed string.
                activity.mainHandler.post(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
                return;
            }
            case 8: {
                EPGGridActivity activity = (EPGGridActivity) owner;
                ItemChannel channel = (ItemChannel) first;
                EpgProgram program = (EpgProgram) second;
                // The server's own start text, so timeshift gets the server's wall clock.
                Matcher m = TimeshiftUtils.pattern.matcher(program.start == null ? "" : program.start);
                // When there is no match, including a null start read as empty, the epoch-seconds
                // startTime is scaled to milliseconds. When there is a match, the five captured
                // numbers go to toEpochMillis with a trailing 0.
                long startMs = !m.find() ? program.startTime * 1000L : TimeshiftUtils.toEpochMillis(Integer.parseInt(m.group(1)),
                        Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), 0);
                SettingsSession prefs = activity.settings;
                // Credentials are URL-encoded so reserved characters survive. Duration is in
                // minutes and at least 1: startTime 1000 and endTime 4600 give 60, while a
                // 30-second programme computes 0 and is raised to 1.
                String url = prefs.getServerUrl("") + "streaming/timeshift.php?username=" + Uri.encode(prefs.getUsername())
                        + "&password=" + Uri.encode(prefs.getPassword()) + "&stream=" + channel.getStreamID()
                        + "&start=" + TimeshiftUtils.formatTime(startMs) + "&duration=" + Math.max(1L, (program.endTime - program.startTime) / 60L);
                Intent intent = new Intent(activity, ExoPlayerActivity.class);
                intent.putExtra("player_type", "single");
                intent.putExtra("video_name", program.title.isEmpty() ? channel.getName() : program.title);
                intent.putExtra("video_url", url);
                activity.startActivity(intent);
                return;
            }
            case 11: {
                // Runs on the reminder executor: the catalogue is read off the main thread.
                ReminderRecord record = (ReminderRecord) first;
                // Only the first channel whose stream id matches is opened; if none matches,
                // nothing happens.
                for (ItemChannel channel : new AppSession((Context) owner).getChannels()) {
                    if (channel.getStreamID().equals(record.streamId)) {
                        new ChannelSearchTask((Activity) second, channel, (byte) 1).run();
                        return;
                    }
                }
                return;
            }
            case 13: {
                LauncherActivity activity = (LauncherActivity) owner;
                // A finishing activity gets no dialog, since showing one over a closing window can
                // fail.
                if (activity.isFinishing()) return;
                // The dialog cannot be cancelled, so the only way out is the exit button, which
                // closes every activity of the task.
                new AlertDialog.Builder(activity)
                        .setTitle((String) first)
                        .setMessage((String) second)
                        .setCancelable(false)
                        .setPositiveButton(R.string.notify_exit, (dialog, which) -> activity.finishAffinity())
                        .show();
                return;
            }
            case 23: {
                SettingClearDataActivity activity = (SettingClearDataActivity) owner;
                LocalDatabase db = activity.database;
                // first names the table and second is the label shown in the toast; only rows
                // belonging to the current session's user are deleted.
                db.database.delete((String) first, "user_id=?", new String[]{db.session.getUserId()});
                // The progress dialog is dismissed only after the delete returns, so it stays up
                // for the whole operation.
                activity.progressDialog.dismiss();
                Toasty.makeText(activity, second + " Success", 1);
                return;
            }
            // Any other kind, including 0 from the three-argument constructor, ends up here; that
            // constructor stores the map as first and the message as second, hence the swapped
            // order in this call.
            default:
                ((RetryPlayerTask) owner).handleResponse((String) second, (HashMap) first);
        }
    }
}
