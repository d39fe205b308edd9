/*
 * Moves one subtitle setting of a panel by a signed step such as -1 or +1, with the setting picked
 * by a kind code fixed at construction. Kind 0 cycles through the panel's subtitle track options
 * and pushes the choice into the player's track selection. Kinds 1 to 3 and the default cycle the
 * size, color, background and position indexes stored in preferences, then reapply the subtitle
 * style. Branches end by refreshing the panel's labels so the shown value follows the change.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.activity.ExoPlayerLiveActivity;

public final class StepAction {

    public final byte kind;

    public final SubtitleTrackPanel controller;

    public StepAction(SubtitleTrackPanel controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    public final void step(int delta) {
        byte kind = this.kind;
        SubtitleTrackPanel c = controller;
        switch (kind) {
            case 0: {
                Dialog2 player = c.session;
                ArrayList options = c.options;
                int size = options.size();
                // With one option or none there is nothing to cycle to, so only the labels are
                // refreshed.
                if (size <= 1) {
                    c.refreshLabels();
                    break;
                }
                // The target is the current selection's index shifted by delta through wrapIndex;
                // if the result still falls outside the list, the step does nothing, not even a
                // label refresh.
                int targetIndex = SubtitleTrackPanel.wrapIndex(c.findSelectedIndex() + delta, size);
                if (targetIndex < 0 || targetIndex >= options.size()) {
                    break;
                }
                SubtitleOption option = (SubtitleOption) options.get(targetIndex);
                try {
                    TrackSelectionParameters params = player.getTrackSelectionParameters();
                    params.getClass();
                    TrackSelectionParameters.Builder copy = params.buildUpon();
                    TrackGroup group = option.trackGroup;
                    // An option without a track group stands for subtitles off, so text track type
                    // 3 is disabled outright; otherwise text is re-enabled and overridden to the
                    // chosen track within that group.
                    if (group == null) {
                        copy.setTrackTypeDisabled(3, true);
                    } else {
                        copy.setTrackTypeDisabled(3, false);
                        copy.setOverrideForType(new TrackSelectionOverride(group, option.trackIndex));
                    }
                    SubtitleUtils.clearPreferredSubtitle(player);
                    player.setTrackSelectionParameters(copy.build());
                    // The selection is recorded only after the player took the new parameters, so
                    // an exception thrown earlier leaves the previous option in place.
                    c.selectedOption = option;
                    ClickListener6 listener = c.controls;
                    if (listener != null) {
                        boolean hasSubtitle = group != null;
                        ExoPlayerLiveActivity activity = listener.activity;
                        ImageView button = activity.captionButton;
                        if (button != null) {
                            button.setImageResource(hasSubtitle ? R.drawable.ic_closed_captioning_fill : R.drawable.ic_closed_captioning);
                        }
                    }
                } catch (Exception e) {
                }
                // Labels are refreshed whether or not the track switch threw.
                c.refreshLabels();
                break;
            }
            case 1: {
                String[] sizes = c.sizeLabels;
                // When checkLockedSetting returns true the step does nothing here: no write, no
                // style update, no label refresh.
                if (!c.checkLockedSetting("sub_size")) {
                    SettingsSession s1 = c.prefs;
                    // The stored size is clamped to the label range first, then shifted by delta
                    // and passed with the label count to wrapIndex, so the saved index stays tied
                    // to sizeLabels.
                    int ns = SubtitleTrackPanel.wrapIndex(SubtitleTrackPanel.clampIndex(s1.getSubtitleSize(), sizes.length) + delta, sizes.length);
                    SharedPreferences.Editor ed1 = (SharedPreferences.Editor) s1.editor;
                    // The remote lock check only skips the write; the style is still reapplied and
                    // labels refreshed from whatever the preferences hold.
                    if (!s1.isRemoteLocked("sub_size")) {
                        ed1.putInt("sub_size", ns);
                        ed1.apply();
                    }
                    // apply updates the in-memory preferences at once, so the style applied next
                    // already sees the new index.
                    SubtitleUtils.applySubtitleStyle(c.activity, c.playerView);
                    c.refreshLabels();
                }
                break;
            }
            case 2: {
                String[] colors = c.colorLabels;
                if (!c.checkLockedSetting("sub_color")) {
                    SettingsSession s2 = c.prefs;
                    // Same flow as the size branch, over the color labels and the sub_color key.
                    int ns = SubtitleTrackPanel.wrapIndex(SubtitleTrackPanel.clampIndex(s2.getSubtitleColor(), colors.length) + delta, colors.length);
                    SharedPreferences.Editor ed2 = (SharedPreferences.Editor) s2.editor;
                    if (!s2.isRemoteLocked("sub_color")) {
                        ed2.putInt("sub_color", ns);
                        ed2.apply();
                    }
                    SubtitleUtils.applySubtitleStyle(c.activity, c.playerView);
                    c.refreshLabels();
                }
                break;
            }
            case 3: {
                String[] backgrounds = c.bgLabels;
                if (!c.checkLockedSetting("sub_bg")) {
                    SettingsSession s3 = c.prefs;
                    // Same flow again, over the background labels and the sub_bg key.
                    int idx = SubtitleTrackPanel.clampIndex(s3.getSubtitleBackground(), backgrounds.length);
                    int ns = SubtitleTrackPanel.wrapIndex(idx + delta, backgrounds.length);
                    SharedPreferences.Editor ed3 = (SharedPreferences.Editor) s3.editor;
                    if (!s3.isRemoteLocked("sub_bg")) {
                        ed3.putInt("sub_bg", ns);
                        ed3.apply();
                    }
                    SubtitleUtils.applySubtitleStyle(c.activity, c.playerView);
                    c.refreshLabels();
                }
                break;
            }
            default: {
                if (!c.checkLockedSetting("sub_pos")) {
                    SettingsSession s4 = c.prefs;
                    // Unlike the other preference branches, the stored position goes to wrapIndex
                    // with the position label count without being clamped first.
                    int ns = SubtitleTrackPanel.wrapIndex(s4.getSubtitlePosition() + delta, c.posLabels.length);
                    SharedPreferences.Editor ed4 = (SharedPreferences.Editor) s4.editor;
                    if (!s4.isRemoteLocked("sub_pos")) {
                        ed4.putInt("sub_pos", ns);
                        ed4.apply();
                    }
                    SubtitleUtils.applySubtitleStyle(c.activity, c.playerView);
                    c.refreshLabels();
                }
                break;
            }
        }
    }
}
