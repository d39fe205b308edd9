/*
 * Shows a floating dialog for stepping through the subtitle track and the size, color, background
 * and position settings, plus subtitle timing when a delay controller is set and the delay is not
 * remote-managed. show2 builds the dialog, wires handlers through bindViews and bindRow, and
 * registers listener on the session. It then fills options from the player's current text tracks
 * with loadOptions and renders the current values with refreshLabels. findSelectedIndex prefers
 * the remembered selectedOption and falls back to the track the player has selected. The options
 * list always starts with an "off" entry, so a size above 1 means real tracks exist.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import lantevik.streambox.utils.player.CustomPlayerView;

public final class SubtitleTrackPanel {

    public final    BaseActivity          activity;
    public final    SettingsSession          prefs;
    public final    Dialog2                session;
    public final    CustomPlayerView             playerView;
    /**
     * Must be assigned before show2, because bindViews reads it once to decide whether the timing
     * row is shown.
     */
    public          SubtitleDelayController          mediaItem; // may be null

    public final String[] sizeLabels;
    public final String[] colorLabels;
    public final String[] bgLabels;
    public final String[] posLabels;

    public Dialog dialog;
    public View   prevTrackButton;
    public View   nextTrackButton;

    /**
     * Index 0 always holds the "off" entry with a null trackGroup, which indexOf matches by that
     * null.
     */
    public final ArrayList<SubtitleOption> options = new ArrayList<>();
    /**
     * loadOptions clears this when the entry no longer exists, so the player's own selection is
     * used instead.
     */
    public SubtitleOption selectedOption = null;
    public TextView trackText;
    public TextView sizeText;
    public TextView colorText;
    public TextView bgText;
    public TextView posText;
    public TextView timingText;

    public ClickListener6 controls;

    public SubtitleTrackPanel(BaseActivity activity, Dialog2 session, CustomPlayerView playerView) {
        this.activity   = activity;
        this.session    = session;
        this.playerView = playerView;
        this.prefs      = new SettingsSession(activity, (byte) 1);
        sizeLabels  = activity.getResources().getStringArray(R.array.sub_size_labels);
        colorLabels = activity.getResources().getStringArray(R.array.sub_color_labels);
        bgLabels    = activity.getResources().getStringArray(R.array.sub_bg_labels);
        posLabels   = activity.getResources().getStringArray(R.array.sub_pos_labels);
    }

    /**
     * Out-of-range values fall to 0, not to the nearest bound: index 5 with length 4 gives 0.
     */
    public static int clampIndex(int index, int length) {
        return (index >= 0 && index < length) ? index : 0;
    }

    /**
     * Wraps negatives as well: index -1 with size 4 gives ((-1 % 4) + 4) % 4 = 3, and a size of 0
     * or less gives 0.
     */
    public static int wrapIndex(int index, int size) {
        if (size <= 0) return 0;
        return ((index % size) + size) % size;
    }

    /**
     * The row gets a click and a key handler, and the prev and next buttons share the same
     * StepAction, told apart only by the byte passed to RowAction; views absent from the layout
     * are skipped.
     */
    public static void bindRow(View root, int rowId, int prevId, int nextId, StepAction action) {
        View row = root.findViewById(rowId);
        if (row != null) {
            row.setOnClickListener(new RowAction(action, (byte) 0));
            row.setOnKeyListener(new KeyHandler(action, (byte) 1));
        }
        View prev = root.findViewById(prevId);
        if (prev != null) prev.setOnClickListener(new RowAction(action, (byte) 1));
        View next = root.findViewById(nextId);
        if (next != null) next.setOnClickListener(new RowAction(action, (byte) 2));
    }

    /**
     * Must run before refreshLabels, which does nothing while trackText is still null.
     */
    public void bindViews(View root) {
        trackText  = root.findViewById(R.id.sp_val_track);
        sizeText   = root.findViewById(R.id.sp_val_size);
        colorText  = root.findViewById(R.id.sp_val_color);
        bgText     = root.findViewById(R.id.sp_val_bg);
        posText    = root.findViewById(R.id.sp_val_pos);
        timingText = root.findViewById(R.id.sp_val_timing);
        prevTrackButton = root.findViewById(R.id.sp_prev_track);
        nextTrackButton = root.findViewById(R.id.sp_next_track);

        View close = root.findViewById(R.id.sp_close);
        if (close != null) close.setOnClickListener(new BackClickListener(this, (byte) 29));

        // The byte given to each StepAction runs 0 to 4 in row order: track, size, color,
        // background, position.
        bindRow(root, R.id.sp_row_track, R.id.sp_prev_track, R.id.sp_next_track, new StepAction(this, (byte) 0));
        bindRow(root, R.id.sp_row_size,  R.id.sp_prev_size,  R.id.sp_next_size,  new StepAction(this, (byte) 1));
        bindRow(root, R.id.sp_row_color, R.id.sp_prev_color, R.id.sp_next_color, new StepAction(this, (byte) 2));
        bindRow(root, R.id.sp_row_bg,    R.id.sp_prev_bg,    R.id.sp_next_bg,    new StepAction(this, (byte) 3));
        bindRow(root, R.id.sp_row_pos,   R.id.sp_prev_pos,   R.id.sp_next_pos,   new StepAction(this, (byte) 4));

        // Only dims the arrows of remote-managed settings; the row handlers are still attached
        // above.
        dimIfLocked(root, "sub_size",  R.id.sp_prev_size,  R.id.sp_next_size);
        dimIfLocked(root, "sub_bg",    R.id.sp_prev_bg,    R.id.sp_next_bg);
        dimIfLocked(root, "sub_pos",   R.id.sp_prev_pos,   R.id.sp_next_pos);
        dimIfLocked(root, "sub_color", R.id.sp_prev_color, R.id.sp_next_color);

        // Timing section — only shown when the subtitle delay can be adjusted.
        View timingRow  = root.findViewById(R.id.sp_row_timing);
        View timingHint = root.findViewById(R.id.sp_timing_hint);
        // Both a controller and an unlocked "sub_delay" key are needed; otherwise the row and hint
        // are hidden and get no handlers.
        boolean canAdjust = mediaItem != null
                && !mediaItem.settings.isRemoteManaged("sub_delay");
        if (timingRow  != null) timingRow.setVisibility(canAdjust ? View.VISIBLE : View.GONE);
        if (timingHint != null) timingHint.setVisibility(canAdjust ? View.VISIBLE : View.GONE);
        if (canAdjust && timingRow != null) {
            // The handlers capture this controller, so a later change to mediaItem does not reach
            // the open dialog.
            SubtitleDelayController media = mediaItem;
            timingRow.setOnClickListener(new TimingClickListener(this, media, (byte) 2));
            timingRow.setOnKeyListener(new ItemKeyListener(this, media, (byte) 5));
            View tPrev = root.findViewById(R.id.sp_prev_timing);
            View tNext = root.findViewById(R.id.sp_next_timing);
            if (tPrev != null) {
                tPrev.setOnClickListener(new TimingClickListener(this, media, (byte) 0));
                tPrev.setOnLongClickListener(new TimingLongClickListener(this, media, (byte) 0));
            }
            if (tNext != null) {
                tNext.setOnClickListener(new TimingClickListener(this, media, (byte) 1));
                tNext.setOnLongClickListener(new TimingLongClickListener(this, media, (byte) 1));
            }
        }

    }

    public void loadOptions() {
        // Rebuilt from scratch on each call, with "off" re-added first to keep it at index 0.
        options.clear();
        options.add(new SubtitleOption(null, 0, activity.getString(R.string.sub_panel_off)));
        try {
            Iterator groups = session.getCurrentTracks().getGroups().listIterator(0);
            while (groups.hasNext()) {
                Tracks.Group group = (Tracks.Group) groups.next();
                // Only text groups are listed, and only tracks that the player supports and
                // SubtitleUtils accepts.
                if (group.getType() != 3) continue; // 3 = text track type
                for (int i = 0; i < group.length; i++) {
                    Format format = group.getTrackFormat(i);
                    if (group.isTrackSupported(i) && SubtitleUtils.isSupportedTextTrack(format)) {
                        // The fallback number is the list size before the add, so the first real
                        // track gets 1 because "off" already holds index 0.
                        options.add(new SubtitleOption(group.getMediaTrackGroup(), i, formatTrackLabel(format, options.size())));
                    }
                }
            }
        } catch (Exception e) {
        }
        // Disambiguate tracks that share the same label (e.g. two "EN" variants)
        HashMap<String, Integer> labelCount = new HashMap<>();
        // Starting at 1 skips "off". Labels English, English, French become English, English (2),
        // French; the first occurrence keeps its plain label.
        for (int i = 1; i < options.size(); i++) {
            SubtitleOption o = options.get(i);
            int n = labelCount.getOrDefault(o.label, 0) + 1;
            labelCount.put(o.label, n);
            if (n > 1) {
                options.set(i, new SubtitleOption(o.trackGroup, o.trackIndex, o.label + " (" + n + ")"));
            }
        }
        // A remembered choice that vanished from the new list is dropped so findSelectedIndex
        // falls back to the player.
        if (selectedOption != null && indexOf(selectedOption) < 0) selectedOption = null;
    }

    public int findSelectedIndex() {
        Dialog2 p = session;
        // The local choice wins over the player state, which keeps the label steady after a user
        // pick until the player catches up.
        int localIdx = indexOf(selectedOption);
        if (localIdx >= 0) return localIdx;
        try {
            // Only look at the player's selection while text tracks are not disabled (3 = text track type)
            if (!p.getTrackSelectionParameters().disabledTrackTypes.contains(3)) {
                Iterator groups = p.getCurrentTracks().getGroups().listIterator(0);
                while (groups.hasNext()) {
                    Tracks.Group group = (Tracks.Group) groups.next();
                    if (group.getType() != 3) continue;
                    for (int i = 0; i < group.length; i++) {
                        if (group.isTrackSelected(i)) {
                            TrackGroup trackGroup = group.getMediaTrackGroup();
                            int idx = -1;
                            for (int j = 0; j < options.size(); j++) {
                                SubtitleOption o = options.get(j);
                                // A match needs both an equal track group and the same track index
                                // within it.
                                if (o.trackGroup != null && o.trackIndex == i && o.trackGroup.equals(trackGroup)) {
                                    idx = j;
                                    break;
                                }
                            }
                            // A selected track with no option, such as one filtered as
                            // unsupported, does not stop the search; later tracks are still
                            // checked.
                            if (idx >= 0) return idx;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * A null option always yields -1. A null trackGroup matches only the "off" entry; otherwise
     * both the group and the index must be equal.
     */
    public int indexOf(SubtitleOption option) {
        for (int i = 0; i < options.size(); i++) {
            SubtitleOption o = options.get(i);
            if (option != null && (o.trackGroup == null ? option.trackGroup == null
                    : option.trackGroup != null && o.trackIndex == option.trackIndex
                    && o.trackGroup.equals(option.trackGroup))) return i;
        }
        return -1;
    }

    // Language · Label · (FORCED|CC) — each part included only when distinct.
    public String formatTrackLabel(Format format, int fallbackN) {
        // Blank and "und" language tags leave lang empty.
        String lang = "";
        if (format.language != null && !format.language.trim().isEmpty()
                && !"und".equalsIgnoreCase(format.language.trim())) {
            try {
                // The display name is used only when it differs from the raw tag, with its first
                // letter upper-cased; otherwise the tag is upper-cased in the root locale.
                String disp = Locale.forLanguageTag(format.language.trim())
                        .getDisplayName(Locale.getDefault());
                lang = (disp != null && !disp.isEmpty()
                        && !disp.equalsIgnoreCase(format.language.trim()))
                        ? disp.substring(0, 1).toUpperCase(Locale.getDefault()) + disp.substring(1)
                        : format.language.trim().toUpperCase(Locale.ROOT);
            } catch (Exception e) { lang = format.language.trim(); }
        }
        String label = format.label != null ? format.label.trim() : "";
        // When lang is empty or the label contains it, the label replaces it; when lang contains
        // the label, lang is kept; otherwise both are passed to StringUtil.join with " · ".
        // English plus "English SDH" gives "English SDH".
        if (!label.isEmpty()) {
            String lbLow = label.toLowerCase(Locale.ROOT);
            String lgLow = lang.toLowerCase(Locale.ROOT);
            if (lang.isEmpty() || lbLow.contains(lgLow)) lang = label;
            else if (!lgLow.contains(lbLow)) lang = StringUtil.join(lang, " · ", label);
        }
        String mime = SubtitleUtils.getSampleMimeType(format);
        // selection flag 2 = forced
        String special = (format.selectionFlags & 2) != 0 ? activity.getString(R.string.sub_panel_forced)
                : "application/cea-608".equals(mime) || "application/cea-708".equals(mime)
                || "application/x-mp4-cea-608".equals(mime) ? activity.getString(R.string.sub_panel_cc) : null;
        // The numbered fallback is used only when neither a language nor a label produced any
        // text.
        if (lang.isEmpty()) lang = activity.getString(R.string.sub_panel_track_n, fallbackN);
        return special != null ? lang + " (" + special + ")" : lang;
    }

    /**
     * Returns true and shows a toast when the key is remote-managed, telling the caller not to
     * change it.
     */
    public boolean checkLockedSetting(String key) {
        if (prefs.isRemoteManaged(key)) {
            Toast.makeText(activity, R.string.set_by_provider, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * One instance is kept so that the same object passed to addListener can later be passed to
     * removeListener.
     */
    public final PlayerListener listener = new PlayerListener(this);

    public void dimIfLocked(View root, String key, int prevId, int nextId) {
        if (prefs.isRemoteManaged(key)) {
            // The 0.3 alpha matches the dimmed look that refreshLabels gives the track arrows when
            // there are no tracks.
            int[] ids = {prevId, nextId};
            for (int id : ids) {
                View v = root.findViewById(id);
                if (v != null) v.setAlpha(0.3f);
            }
        }
    }

    public void refreshLabels() {
        if (trackText == null) return; // views not yet bound
        // Greater than 1 because the "off" entry is always present.
        boolean hasOptions = options.size() > 1;
        int sel = hasOptions ? findSelectedIndex() : 0;
        boolean isValid = hasOptions && sel >= 0 && sel < options.size();
        // With no real tracks, the "none in video" text is shown rather than "off", and
        // findSelectedIndex is not consulted.
        trackText.setText(isValid ? options.get(sel).label
                : activity.getString(R.string.sub_panel_none_in_video));
        if (prevTrackButton != null) prevTrackButton.setAlpha(hasOptions ? 1f : 0.3f);
        if (nextTrackButton != null) nextTrackButton.setAlpha(hasOptions ? 1f : 0.3f);

        // Stored indices outside a label array show entry 0, while the position below wraps around
        // instead.
        sizeText.setText(sizeLabels[clampIndex(prefs.getSubSize(), sizeLabels.length)]);
        colorText.setText(colorLabels[clampIndex(prefs.getSubColor(), colorLabels.length)]);
        if (timingText != null && mediaItem != null) {
            timingText.setText(TimeFormat.format(mediaItem.subDelayMs));
        }

        bgText.setText(bgLabels[clampIndex(prefs.getSubBackground(), bgLabels.length)]);
        posText.setText(posLabels[wrapIndex(prefs.getSubPosition(), posLabels.length)]);
    }

    public void show2() {
        BaseActivity act = activity;
        // The dialog is not built on an activity that is going away, and is not built twice while
        // one is showing.
        if (act.isFinishing() || act.isDestroyed()) return;
        if (dialog != null && dialog.isShowing()) return;

        try {
            Dialog d = new Dialog(act);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Inflating against a throwaway parent without attaching gives root layout params from
            // the XML, which are reused for setContentView and for the width below.
            FrameLayout parent = new FrameLayout(d.getContext());
            View root = LayoutInflater.from(d.getContext())
                    .inflate(R.layout.dialog_subtitle_panel, parent, false);
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            d.setContentView(root, lp);

            bindViews(root);
            d.setCanceledOnTouchOutside(true);
            d.setOnKeyListener(new DialogKeyListener());
            d.setOnDismissListener(new DismissDispatcher(this, (byte) 2));

            Window win = d.getWindow();
            DisplayMetrics dm = act.getResources().getDisplayMetrics();
            // A 16 dp margin in pixels: a density of 2.0 gives 32.
            int margin = (int) (16 * dm.density);
            boolean isLandscape = act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

            if (win != null) {
                win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams wlp = win.getAttributes();
                // Landscape places the panel top-end with both offsets set; portrait places it
                // bottom-centered with only the vertical margin.
                wlp.gravity = isLandscape ? android.view.Gravity.TOP | android.view.Gravity.END
                        : android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
                wlp.x = isLandscape ? margin : 0;
                wlp.y = margin;
                win.setAttributes(wlp);
            }

            // The listener is registered and the options and labels are filled before the dialog
            // is shown, so it opens with current values.
            session.addListener(listener);
            loadOptions();
            refreshLabels();
            dialog = d;
            playerView.c();
            d.show();

            if (win != null) {
                ActivityHelper.prepareWindow(win);
                // A positive XML width is capped at the screen width minus both margins, so 600 px
                // on a 540 px screen with a 32 px margin gives 476; WRAP_CONTENT is negative and
                // passes through unchanged.
                int w = lp != null && lp.width > 0 ? lp.width : WindowManager.LayoutParams.WRAP_CONTENT;
                win.setLayout(w > 0 ? Math.min(w, dm.widthPixels - 2 * margin) : w,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }

            View first = root.findViewById(R.id.sp_row_track);
            if (first != null) first.requestFocus();
        } catch (Exception e) {
            session.removeListener(listener);
            dialog = null;
        }
    }

    /**
     * Errors while dismissing are swallowed, and dialog is cleared in every case, so show2 can
     * build a new one.
     */
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
        }
        dialog = null;
    }
}
