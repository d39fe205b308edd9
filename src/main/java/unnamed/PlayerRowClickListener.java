/*
 * Handles clicks on the player settings rows, one listener per row, with the row chosen by kind.
 * The toggle rows flip a boolean preference and redraw the screen. The list rows open a
 * single-choice dialog with the current value checked. The still-watching dialog stores its choice
 * itself, while the audio delay and frame rate choices go to DialogClickListener2. Rows 1, 2, 4
 * and 5 first ask whether the setting is managed remotely; if it is, they show the provider toast
 * and change nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingPlayerActivity;

/**
 * Rows of the player settings. Kind 0: back; 1: volume boost on/off; 2: night mode on/off;
 * 3: audio delay; 4: auto frame rate; 5: "still watching?" prompt.
 */
public final class PlayerRowClickListener implements View.OnClickListener {
    private static final String[] AFR_MODES = {"off", "seamless", "always"};

    public final SettingPlayerActivity activity;
    public final byte kind;

    public PlayerRowClickListener(SettingPlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingPlayerActivity a = activity;
        SettingsSession prefs = a.prefs;
        // The session's preferences field is cast to SharedPreferences, and all reads and writes
        // below go straight to it.
        SharedPreferences stored = (SharedPreferences) prefs.preferences;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
            case 2: {
                String key = kind == 1 ? "audio_boost" : "night_mode";
                if (prefs.isRemoteManaged(key)) {
                    a.showProviderToast(true);
                    return;
                }
                // Flips the stored value, reading a missing key as false, so the first click turns
                // the setting on. refreshValues then redraws the rows.
                stored.edit().putBoolean(key, !stored.getBoolean(key, false)).apply();
                a.refreshValues();
                return;
            }
            case 3: {
                // -2 s to +2 s in 50 ms steps.
                int[] delays = new int[81];
                String[] labels = new String[delays.length];
                // checked starts at 40 (0 ms), so a stored delay off the 50 ms grid, such as 1,234
                // ms, leaves the zero entry selected.
                int current = ClassNames.getAudioDelayMs(a, prefs), checked = 40;
                for (int i = 0; i < delays.length; i++) {
                    // Entry i is i*50-2000 ms: index 0 is -2000, index 40 is 0 and index 80 is
                    // +2000.
                    delays[i] = i * 50 - 2000;
                    labels[i] = AppUtils.formatDelay(delays[i]);
                    if (delays[i] == current) checked = i;
                }
                new AlertDialogBuilder(a).setSingleChoiceItems(labels, checked, new DialogClickListener2(a, delays, (byte) 18)).show();
                return;
            }
            case 4: {
                if (prefs.isRemoteManaged("afr")) {
                    a.showProviderToast(true);
                    return;
                }
                String[] labels = {a.getString(R.string.p4_afr_off), a.getString(R.string.p4_afr_seamless), a.getString(R.string.p4_afr_always)};
                // The labels must stay in AFR_MODES order, because both the checked index and the
                // chosen index refer to this array. An unknown stored mode gives -1, so no row is
                // checked.
                int checked = java.util.Arrays.asList(AFR_MODES).indexOf(prefs.getAfrMode());
                new AlertDialogBuilder(a).setTitle(R.string.p4_afr)
                        .setSingleChoiceItems(labels, checked, new DialogClickListener2(a, AFR_MODES, (byte) 19)).show();
                return;
            }
            // Kind 5, and any kind not listed above, lands here.
            default: {
                if (prefs.isRemoteManaged("still_watching")) {
                    a.showProviderToast(true);
                    return;
                }
                int[] levels = SettingsSession.stillWatchingLevels;
                String[] labels = new String[levels.length];
                // checked stays -1, leaving no row selected, when the stored hours match none of
                // the levels.
                int checked = -1;
                for (int i = 0; i < levels.length; i++) {
                    // A level of 0 is shown as off; every other level is formatted as hours.
                    labels[i] = levels[i] == 0 ? a.getString(R.string.p4_off) : a.getString(R.string.still_watching_hours, levels[i]);
                    if (levels[i] == prefs.getStillWatchingHours()) checked = i;
                }
                new AlertDialogBuilder(a).setTitle(R.string.still_watching_title).setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // Stores the chosen level under still_watching_h, then dismisses the dialog
                    // and redraws so the row shows the new value.
                    stored.edit().putInt("still_watching_h", levels[which]).apply();
                    dialog.dismiss();
                    a.refreshValues();
                }).show();
            }
        }
    }
}
