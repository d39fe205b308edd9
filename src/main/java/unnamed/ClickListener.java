/*
 * Handles the general settings rows. Most rows show a single-choice dialog, and pick stores the
 * chosen value in the app's SharedPreferences and then calls saveAndNotify. A row under a provider
 * lock returns early with no dialog. The player-log row shows the collected log text in a
 * selectable view with a copy button. The two recently watched rows write their chosen size into
 * activity fields instead of preferences.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingGeneralActivity;

/**
 * Rows of the general settings. Kind 0: player log; 1: back; 2: orientation; 3: resume mode;
 * 4: seek step; 5: default sleep timer; 6: start tab; 7 and 8: size of the recently watched movie
 * and live lists (kept until Save).
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Each array both labels the choices and supplies the stored values, so row i of a dialog
     * stores the element at index i.
     */
    private static final int[] SEEK_STEPS = {10, 15, 30, 60};
    /**
     * The trailing 0 is a choice of its own, labelled by getSleepTimerLabel(0).
     */
    private static final int[] SLEEP_MINUTES = {15, 30, 45, 60, 90, 0};
    private static final int[] LIMITS = {10, 20, 30, 50, 100};

    public final SettingGeneralActivity activity;
    public final byte kind;

    public ClickListener(SettingGeneralActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingGeneralActivity a = activity;
        // These preferences are read here only to find the currently checked row; pick writes
        // through the same preferences object.
        SharedPreferences prefs = (SharedPreferences) a.appPrefs.preferences;
        switch (kind) {
            case 0: {
                TextView log = new TextView(a);
                log.setText(LogCollector.INSTANCE.getText());
                log.setTextIsSelectable(true);
                AlertDialogBuilder b = new AlertDialogBuilder(a).setTitle(R.string.tm_player_log);
                b.params.view = log;
                b.setPositiveButton(android.R.string.copy, new DialogClickListener2(a, log, (byte) 17))
                        .setNegativeButton(R.string.cancel, null).show();
                return;
            }
            case 1:
                a.finish();
                return;
            case 2: {
                // A true result from checkProviderLock ends the click with no dialog.
                if (a.checkProviderLock("orientation")) return;
                String[] labels = {a.getString(R.string.misc_provider_default), a.getString(R.string.misc_orientation_auto),
                        a.getString(R.string.misc_orientation_landscape), a.getString(R.string.misc_orientation_portrait)};
                // Row 0 clears the user's choice (-1); rows 1-3 store 0-2.
                pick(R.string.misc_orientation, labels, prefs.getInt("orientation_user", -1) + 1, "orientation_user", new int[]{-1, 0, 1, 2});
                return;
            }
            case 3: {
                if (a.checkProviderLock("resume_mode")) return;
                String[] labels = {a.getString(R.string.resume_ask), a.getString(R.string.resume_always), a.getString(R.string.resume_never)};
                // Title 0 makes pick skip setTitle. The stored value doubles as the checked row,
                // because here values equal indexes.
                pick(0, labels, prefs.getInt("resume_mode", 0), "resume_mode", new int[]{0, 1, 2});
                return;
            }
            case 4: {
                if (a.checkProviderLock("seek_step")) return;
                String[] labels = new String[SEEK_STEPS.length];
                for (int i = 0; i < labels.length; i++) labels[i] = a.getString(R.string.seek_step_value, SEEK_STEPS[i]);
                // A stored step that is not in SEEK_STEPS makes indexOf return -1, and the list
                // then opens with no row checked. Picking the third row stores 30, not its index
                // 2.
                pick(0, labels, indexOf(SEEK_STEPS, a.appPrefs.getSeekStep()), "seek_step", SEEK_STEPS);
                return;
            }
            case 5: {
                if (a.checkProviderLock("sleep_default")) return;
                String[] labels = new String[SLEEP_MINUTES.length];
                for (int i = 0; i < labels.length; i++) labels[i] = a.getSleepTimerLabel(SLEEP_MINUTES[i]);
                // The choice is stored under default_sleep, and picking the last row stores 0.
                pick(R.string.sleep_timer, labels, indexOf(SLEEP_MINUTES, a.appPrefs.getDefaultSleep()), "default_sleep", SLEEP_MINUTES);
                return;
            }
            case 6: {
                if (a.checkProviderLock("start_tab")) return;
                String[] labels = new String[5];
                for (int i = 0; i < labels.length; i++) labels[i] = a.getStartTabLabel(i);
                // Start tabs are stored as their index, 0 to 4, and labelled by getStartTabLabel.
                pick(0, labels, prefs.getInt("start_tab", 0), "start_tab", new int[]{0, 1, 2, 3, 4});
                return;
            }
            default: {
                // Only kind 7 edits the movie limit; kind 8 and any other unlisted kind edit the
                // live limit.
                boolean movies = kind == 7;
                String[] labels = new String[LIMITS.length];
                for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(LIMITS[i]);
                new AlertDialogBuilder(a).setTitle(R.string.recently)
                        .setSingleChoiceItems(labels, indexOf(LIMITS, movies ? a.movieLimit : a.liveLimit), (dialog, which) -> {
                            // Only the activity field changes here before the row texts refresh;
                            // preferences are not touched.
                            if (movies) a.movieLimit = LIMITS[which];
                            else a.liveLimit = LIMITS[which];
                            a.updateLimitTexts();
                            dialog.dismiss();
                        }).show();
            }
        }
    }

    /** A single-choice list; picking row i stores values[i] under key and refreshes the rows. */
    private void pick(int titleRes, String[] labels, int checked, String key, int[] values) {
        AlertDialogBuilder b = new AlertDialogBuilder(activity);
        // A zero title resource means the dialog has no title.
        if (titleRes != 0) b.setTitle(titleRes);
        b.setSingleChoiceItems(labels, checked, (DialogInterface dialog, int which) -> {
            ((SharedPreferences) activity.appPrefs.preferences).edit().putInt(key, values[which]).apply();
            dialog.dismiss();
            // The value is applied before saveAndNotify runs, so the refresh sees the new choice.
            activity.saveAndNotify();
        }).show();
    }

    private static int indexOf(int[] values, int value) {
        // Returns the first matching position, or -1 when the value is absent. For example, 45 in
        // SLEEP_MINUTES gives 2.
        for (int i = 0; i < values.length; i++) if (values[i] == value) return i;
        return -1;
    }
}
