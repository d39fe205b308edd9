/*
 * Handles clicks for many dialogs. The action byte picks one branch, and owner and payload carry
 * what that branch needs; they are cast to the expected types only when the click arrives.
 * Branches cover announcement dismissal, update prompts, audio track and playback speed choice,
 * sleep timers, password reset, resume or start over, continue-watching removal, settings writes
 * through SettingsSession, and billing checkout. Many settings branches skip their preference
 * write when the session reports the key as remote managed. Some branches index their option array
 * with the clicked position i; others read the list view's checked row instead.
 */
package unnamed;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import com.google.common.collect.UnmodifiableListIterator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SettingGeneralActivity;
import lantevik.streambox.activity.SettingPlayerActivity;
import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemBillingPlan;
import lantevik.streambox.item.ItemContinueWatching;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;
import lantevik.streambox.utils.update.ApkUpdater;

import org.json.JSONObject;

/**
 * Implements DialogInterface.OnClickListener, so one instance can be set as the item or button
 * listener of an alert dialog.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 22 have their own case, and every other value
     * starts a billing checkout.
     */
    public final byte action;
    /**
     * Branch-specific data such as an announcement, intent, option array, episode or version info.
     * Its runtime type must match what the chosen branch casts to, or onClick throws
     * ClassCastException.
     */
    public final Object payload;
    /**
     * Usually the activity, session or controller the branch acts on, but in branch 2 it is the
     * list of track index pairs.
     */
    public final Object owner;

    /**
     * Takes the payload first and the owner second. The other constructor takes them in the
     * reverse order, so callers must pick the one that matches their arguments.
     */
    public DialogClickListener2(Object obj, Activity activity, byte b) {
        this.action = b;
        this.payload = obj;
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.action;
        switch (b) {
            case 0:
                Activity activity = (Activity) this.owner;
                AnnouncementItem announcementItem = (AnnouncementItem) this.payload;
                // Every dismissed id joins the in-memory set, but only non-persistent
                // announcements are also written to preferences below.
                NotificationCallbackRegistry.dismissedIds.add(announcementItem.getKey());
                if (!announcementItem.persistent) {
                    try {
                        // Copies the stored list so it can be changed, and appends the id only if
                        // it is absent, so a repeated dismissal adds no duplicate.
                        ArrayList arrayList = new ArrayList(NotificationCallbackRegistry.loadDismissed(activity));
                        if (!arrayList.contains(announcementItem.getKey())) {
                            arrayList.add(announcementItem.getKey());
                        }
                        // Keep only the 60 most recently dismissed ids
                        while (arrayList.size() > 60) {
                            // Removing index 0 drops the earliest entries because new ids go to
                            // the end; 61 entries lose just their first.
                            arrayList.remove(0);
                        }
                        // Joins the ids with commas and no trailing separator; ids a, b and c
                        // become "a,b,c", the form stored under ann_dismissed.
                        StringBuilder sb = new StringBuilder();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            String id = (String) it.next();
                            if (sb.length() > 0) {
                                sb.append(',');
                            }
                            sb.append(id);
                        }
                        new DispatchHolder(activity);
                        SharedPreferences.Editor editor = activity.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0).edit();
                        activity.getApplicationContext();
                        editor.putString("ann_dismissed", sb.toString());
                        editor.apply();
                    } catch (Exception e) {
                    }
                }
                // Any failure while loading or saving is ignored, and the dialog is dismissed
                // either way.
                dialogInterface.dismiss();
                return;
            case 1:
                Activity activity2 = (Activity) this.owner;
                Intent intent = (Intent) this.payload;
                // Dismisses first, so the dialog is gone whether the launch succeeds or falls
                // back.
                dialogInterface.dismiss();
                try {
                    activity2.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // When no installed activity can handle the intent, this opens the
                    // update_fire_path link through ApkUpdater instead.
                    ApkUpdater.openLink(activity2, activity2.getString(R.string.update_fire_path));
                    return;
                }
            case 2:
                ArrayList options = (ArrayList) this.owner;
                ClickListener6 clickListener6 = (ClickListener6) this.payload;
                // Each option pairs a position among the audio groups with a track index inside
                // that group, matching row i of the dialog.
                Pair pair = (Pair) options.get(i);
                int groupIndex = ((Integer) pair.first).intValue();
                int trackIndex = ((Integer) pair.second).intValue();
                ExoPlayerLiveActivity exoPlayerLiveActivity = clickListener6.activity;
                Dialog2 player = exoPlayerLiveActivity.player;
                if (player != null) {
                    Tracks tracks = player.getCurrentTracks();
                    // Collects only groups of type 1, the audio type in Media3, so groupIndex
                    // counts audio groups and skips video and text groups.
                    ArrayList audioGroups = new ArrayList();
                    UnmodifiableListIterator listCursor = tracks.getGroups().listIterator(0);
                    while (listCursor.hasNext()) {
                        Tracks.Group group = (Tracks.Group) listCursor.next();
                        if (group.getType() == 1) {
                            audioGroups.add(group);
                        }
                    }
                    // An index past the current audio groups changes nothing, but the dialog is
                    // still dismissed.
                    if (groupIndex < audioGroups.size()) {
                        Tracks.Group selectedGroup = (Tracks.Group) audioGroups.get(groupIndex);
                        TrackSelectionParameters params = player.getTrackSelectionParameters();
                        params.getClass();
                        TrackSelectionParameters.Builder builder = params.buildUpon();
                        // Clears all audio overrides first, so the new single-track override is
                        // the only one and an earlier choice cannot stay in effect.
                        builder.clearOverridesOfType(1);
                        // The override selects just trackIndex within the chosen group's media
                        // track group. The rebuilt parameters are then applied to the player.
                        builder.addOverride(new TrackSelectionOverride(selectedGroup.getMediaTrackGroup(), Collections.singletonList(Integer.valueOf(trackIndex))));
                        player.setTrackSelectionParameters(builder.build());
                    }
                }
                dialogInterface.dismiss();
                return;
            case 3:
                CustomerLoginActivity customerLoginActivity = (CustomerLoginActivity) this.owner;
                EditText editText = (EditText) this.payload;
                String input = StringUtils.getText(editText);
                // Checks connectivity before checking for empty input. On either failure a toast
                // is shown and the dialog stays open, because this branch never dismisses it.
                if (!NetworkUtils.isConnected(customerLoginActivity)) {
                    Toasty.makeText(customerLoginActivity, customerLoginActivity.getString(R.string.err_internet_not_connected), 0);
                    return;
                } else if (input.isEmpty()) {
                    Toast.makeText(customerLoginActivity, customerLoginActivity.getString(R.string.customer_fill_all_fields), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Sends a customer_forgot_password request that carries only the entered text,
                    // in the last field. DispatchListener kind 9 handles the response.
                    RemoteTask apiTask = new RemoteTask(new DispatchListener(customerLoginActivity, (byte) 9), customerLoginActivity.apiClient.customerProfileRequest("customer_forgot_password", "", "", "", "", "", input));
                    apiTask.execute();
                    return;
                }
            case 4:
                DetailsSeriesActivity detailsSeriesActivity = (DetailsSeriesActivity) this.owner;
                ItemEpisodes itemEpisodes = (ItemEpisodes) this.payload;
                int episodeIndex = DetailsSeriesActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                // Position 1 means start over, so the saved episode position is removed before
                // playing. Any other position resumes.
                if (i == 1) {
                    detailsSeriesActivity.localDatabase.removeSeek("epi_seek", itemEpisodes.getId(), itemEpisodes.getTitle());
                    detailsSeriesActivity.playEpisode(itemEpisodes, "start_over");
                    return;
                }
                detailsSeriesActivity.playEpisode(itemEpisodes, "resume");
                return;
            case 5:
                Activity activity3 = (Activity) this.owner;
                ReminderRecord reminderRecord = (ReminderRecord) this.payload;
                Context applicationContext = activity3.getApplicationContext();
                // The reminder work runs on ReminderManager's executor with the application
                // context, off the click thread. This branch does not dismiss the dialog itself.
                ReminderManager.executor.execute(new ErrorRunnable(applicationContext, reminderRecord, activity3, (byte) 11));
                return;
            case 6:
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) this.owner;
                float[] speeds = (float[]) this.payload;
                // The clicked position indexes the speeds array directly, so the dialog rows must
                // follow the array's order.
                float f = speeds[i];
                // The speed is kept on the activity even when no player exists.
                exoPlayerActivity.playbackSpeed = f;
                Dialog2 exoPlayer = exoPlayerActivity.exoPlayer;
                if (exoPlayer != null) {
                    exoPlayer.setPlaybackSpeed(f);
                }
                dialogInterface.dismiss();
                return;
            case 7:
                ExoPlayerActivity exoPlayerActivity2 = (ExoPlayerActivity) this.owner;
                int[] sleepOptions = (int[]) this.payload;
                CountDownTimer countDownTimer = exoPlayerActivity2.sleepTimer;
                // Any running timer is cancelled first, so picking a new value replaces it and
                // picking 0 just cancels.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    exoPlayerActivity2.sleepTimer = null;
                }
                // The option at i gives the minutes; a value of 0 or less starts no new timer.
                int minutes = sleepOptions[i];
                if (minutes > 0) {
                    // Converts minutes to milliseconds; 30 becomes 30 × 60 × 1000 = 1,800,000 ms.
                    exoPlayerActivity2.sleepTimer = new PlayerCountDownTimer(exoPlayerActivity2, minutes * 60 * 1000L, (byte) 2);
                    exoPlayerActivity2.sleepTimer.start();
                    Toasty.makeText(exoPlayerActivity2, exoPlayerActivity2.getString(R.string.sleep_timer_set, Integer.valueOf(minutes)), 3);
                    return;
                }
                Toasty.makeText(exoPlayerActivity2, exoPlayerActivity2.getString(R.string.sleep_timer_cancelled), 3);
                return;
            case 8:
                ExoPlayerLiveActivity exoPlayerLiveActivity2 = (ExoPlayerLiveActivity) this.owner;
                int[] sleepOptions2 = (int[]) this.payload;
                CountDownTimer countDownTimer2 = exoPlayerLiveActivity2.sleepTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                    exoPlayerLiveActivity2.sleepTimer = null;
                }
                int minutes2 = sleepOptions2[i];
                // Unlike the on-demand player, the live player also records the chosen minutes,
                // including 0. It refreshes its label after either outcome.
                exoPlayerLiveActivity2.sleepMinutes = minutes2;
                if (minutes2 > 0) {
                    exoPlayerLiveActivity2.sleepTimer = new SleepTimer(exoPlayerLiveActivity2, minutes2 * 60 * 1000L, (byte) 0);
                    exoPlayerLiveActivity2.sleepTimer.start();
                    Toasty.makeText(exoPlayerLiveActivity2, exoPlayerLiveActivity2.getString(R.string.sleep_timer_set, Integer.valueOf(minutes2)), 3);
                } else {
                    Toasty.makeText(exoPlayerLiveActivity2, exoPlayerLiveActivity2.getString(R.string.sleep_timer_cancelled), 3);
                }
                exoPlayerLiveActivity2.updateSleepTimerLabel();
                return;
            case 9:
                // Hands the click to the ListDialog handler, passing the dialog and position
                // unchanged.
                ListDialog.ClickHandler.handleClick((ListDialog) this.payload, (Activity) this.owner, dialogInterface, i);
                return;
            case 10:
                MovieActivity movieActivity = (MovieActivity) this.owner;
                ItemMovies itemMovies = (ItemMovies) this.payload;
                int movieIndex = MovieActivity.ZERO_INDEX;
                movieActivity.getClass();
                // Removes the movie's saved position under movie_seek, then shows a toast and
                // reloads the currently selected category.
                new LocalDatabase(movieActivity).removeSeek("movie_seek", itemMovies.getStreamID(), itemMovies.getName());
                Toast.makeText(movieActivity, R.string.cw_removed, Toast.LENGTH_SHORT).show();
                movieActivity.selectCategory(movieActivity.selectedCat);
                return;
            case 11:
                SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
                Activity activity4 = (Activity) this.owner;
                // Marks the prompt as asked and sets next_at to now plus 1,209,600,000 ms (14
                // days), then opens the store page.
                sharedPreferences.edit().putBoolean("asked", true).putLong("next_at", System.currentTimeMillis() + 1209600000L).apply();
                VersionRules.openStorePage(activity4);
                return;
            case 12:
                SeriesActivity seriesActivity = (SeriesActivity) this.owner;
                ItemSeries itemSeries = (ItemSeries) this.payload;
                int seriesIndex = SeriesActivity.DEFAULT_INDEX;
                String seriesID = itemSeries.getSeriesID();
                // With a null or empty series id nothing is removed, but the toast and category
                // reload below still run.
                if (seriesID != null && !seriesID.isEmpty()) {
                    try {
                        // Drop the continue-watching entries of every episode of this series
                        LocalDatabase localDatabase = new LocalDatabase(seriesActivity);
                        Iterator iterator = localDatabase.getContinueWatching(true).iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            ItemContinueWatching itemContinueWatching = (ItemContinueWatching) iterator.next();
                            // Continue-watching entries carry only stream ids, so each one is
                            // looked up to find its series. Entries with no record are kept.
                            ChannelRecord record = ChannelLookup.findEntry(seriesActivity, itemContinueWatching.getStreamId());
                            if (record != null && seriesID.equals(record.seriesId)) {
                                localDatabase.removeSeek("epi_seek", itemContinueWatching.getStreamId(), itemContinueWatching.getTitle());
                                String streamId = itemContinueWatching.getStreamId();
                                // Holds the ChannelLookup class lock across load, remove and save,
                                // so other code locking on the same class cannot rewrite the index
                                // in between. A missing key leaves the index unsaved.
                                synchronized (ChannelLookup.class) {
                                    if (streamId != null && !streamId.isEmpty()) {
                                        try {
                                            JSONObject json = ChannelLookup.loadIndex(seriesActivity);
                                            if (json.has(streamId)) {
                                                json.remove(streamId);
                                                ChannelLookup.saveIndex(seriesActivity, json);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Reached whether or not anything was removed and whether or not an exception was
                // swallowed.
                Toast.makeText(seriesActivity, R.string.cw_removed, Toast.LENGTH_SHORT).show();
                seriesActivity.selectCategory(seriesActivity.selectedCategoryIndex);
                return;
            case 13:
                SettingActivity settingActivity = (SettingActivity) this.owner;
                float[] speedOptions = (float[]) this.payload;
                int settingIndex = SettingActivity.DEFAULT_INDEX;
                // Reads the checked row rather than the click position, and falls back to index 2
                // when nothing is checked.
                int checkedItemPosition = ((AlertDialogWrapper) dialogInterface).alert.listView.getCheckedItemPosition();
                if (checkedItemPosition < 0) {
                    checkedItemPosition = 2;
                }
                float speed = speedOptions[checkedItemPosition];
                SettingsSession settingsSession = settingActivity.settings;
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) settingsSession.editor;
                // The write is skipped when the session reports speed_default as remote managed;
                // the dialog closes either way.
                if (!settingsSession.isRemoteManaged("speed_default")) {
                    editor2.putFloat("default_speed", speed);
                    editor2.apply();
                }
                dialogInterface.dismiss();
                return;
            case 14:
                SettingActivity settingActivity2 = (SettingActivity) this.owner;
                int[] leadOptions = (int[]) this.payload;
                int settingIndex2 = SettingActivity.DEFAULT_INDEX;
                int checkedItemPosition2 = ((AlertDialogWrapper) dialogInterface).alert.listView.getCheckedItemPosition();
                if (checkedItemPosition2 < 0) {
                    checkedItemPosition2 = 2;
                }
                // Uses the same fallback to index 2 as the speed dialog. The value is stored under
                // remind_lead only when that key is not remote managed.
                int lead = leadOptions[checkedItemPosition2];
                SettingsSession settingsSession2 = settingActivity2.settings;
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) settingsSession2.editor;
                if (!settingsSession2.isRemoteManaged("remind_lead")) {
                    editor3.putInt("remind_lead", lead);
                    editor3.apply();
                }
                // Reminders are refreshed even when the lead time write was skipped.
                ReminderManager.refreshReminders(settingActivity2);
                dialogInterface.dismiss();
                return;
            case 15:
                SettingActivity settingActivity3 = (SettingActivity) this.owner;
                boolean[] menuFlags = (boolean[]) this.payload;
                int settingIndex3 = SettingActivity.DEFAULT_INDEX;
                SettingsSession settingsSession3 = settingActivity3.settings;
                // Entries 0 to 3 of menuFlags map to radio, catch-up, EPG and multiscreen. Only
                // the radio flag is guarded by a remote-managed check.
                boolean showRadio = menuFlags[0];
                SharedPreferences.Editor editor4 = (SharedPreferences.Editor) settingsSession3.editor;
                if (!settingsSession3.isRemoteManaged("menu_radio")) {
                    editor4.putBoolean("menu_show_radio", showRadio);
                    editor4.apply();
                }
                SettingsSession settingsSession4 = settingActivity3.settings;
                boolean showCatchup = menuFlags[1];
                SharedPreferences.Editor editor5 = (SharedPreferences.Editor) settingsSession4.editor;
                // The catch-up, EPG and multiscreen flags are written without any remote-managed
                // check.
                editor5.putBoolean("menu_show_catchup", showCatchup);
                editor5.apply();
                SettingsSession settingsSession5 = settingActivity3.settings;
                boolean showEpg = menuFlags[2];
                SharedPreferences.Editor editor6 = (SharedPreferences.Editor) settingsSession5.editor;
                editor6.putBoolean("menu_show_epg", showEpg);
                editor6.apply();
                SettingsSession settingsSession6 = settingActivity3.settings;
                boolean showMultiscreen = menuFlags[3];
                SharedPreferences.Editor editor7 = (SharedPreferences.Editor) settingsSession6.editor;
                editor7.putBoolean("menu_show_multiscreen", showMultiscreen);
                editor7.apply();
                // Sets the recreate flag in Callback after all four writes.
                Callback.setIsRecreate(Boolean.TRUE);
                Toast.makeText(settingActivity3, R.string.menu_items_saved, Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
                return;
            case 16:
                SettingActivity settingActivity4 = (SettingActivity) this.owner;
                String[] layoutOptions = (String[]) this.payload;
                int settingIndex4 = SettingActivity.DEFAULT_INDEX;
                int checkedItemPosition3 = ((AlertDialogWrapper) dialogInterface).alert.listView.getCheckedItemPosition();
                // With nothing checked, the first layout option is used.
                if (checkedItemPosition3 < 0) {
                    checkedItemPosition3 = 0;
                }
                String layout = layoutOptions[checkedItemPosition3];
                SettingsSession settingsSession7 = settingActivity4.settings;
                SharedPreferences.Editor editor8 = (SharedPreferences.Editor) settingsSession7.editor;
                if (!settingsSession7.isRemoteManaged("guide_layout")) {
                    // Only grid or list is stored; any other option is saved as an empty string.
                    editor8.putString("guide_layout", ("grid".equals(layout) || "list".equals(layout)) ? layout : "");
                    editor8.apply();
                }
                dialogInterface.dismiss();
                return;
            case 17:
                SettingGeneralActivity settingGeneralActivity = (SettingGeneralActivity) this.owner;
                int generalFlag = SettingGeneralActivity.DEFAULT_FLAG;
                ClipboardManager clipboardManager = (ClipboardManager) settingGeneralActivity.getSystemService("clipboard");
                if (clipboardManager != null) {
                    // Copies the TextView's text under the label player log. Nothing happens when
                    // the clipboard service is unavailable.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("player log", ((TextView) this.payload).getText()));
                    return;
                }
                return;
            case 18:
                SettingPlayerActivity settingPlayerActivity = (SettingPlayerActivity) this.owner;
                int[] secondsOptions = (int[]) this.payload;
                int playerValue = SettingPlayerActivity.defaultValue;
                dialogInterface.dismiss();
                // Dismisses before the check, and positions outside 0 to 80 save nothing.
                if (i >= 0 && i < 81) {
                    int seconds = secondsOptions[i];
                    PlayerPrefs.saveSeconds(settingPlayerActivity, seconds);
                    settingPlayerActivity.refreshValues();
                    return;
                }
                return;
            case 19:
                SettingPlayerActivity settingPlayerActivity2 = (SettingPlayerActivity) this.owner;
                String[] afrModes = (String[]) this.payload;
                int playerValue2 = SettingPlayerActivity.defaultValue;
                dialogInterface.dismiss();
                // Only positions 0 to 2 are used. The mode is normalized by SettingsSession before
                // it is stored.
                if (i >= 0 && i < 3) {
                    SettingsSession settingsSession8 = settingPlayerActivity2.prefs;
                    String afrMode = afrModes[i];
                    SharedPreferences.Editor editor9 = (SharedPreferences.Editor) settingsSession8.editor;
                    if (!settingsSession8.isRemoteManaged("afr")) {
                        editor9.putString("afr_mode", SettingsSession.normalizeAfrMode(afrMode));
                        editor9.apply();
                    }
                    settingPlayerActivity2.refreshValues();
                    return;
                }
                return;
            case 20:
                PlaybackController playbackController = (PlaybackController) this.owner;
                Runnable runnable = (Runnable) this.payload;
                TrackState2 trackState2 = playbackController.boostState;
                // Converts AppUtils.getSeconds(0) to milliseconds for the boost state, then saves
                // it back as whole seconds; 10 s becomes 10000 ms and is saved as 10.
                trackState2.valueMs = ((long) AppUtils.getSeconds(0)) * 1000;
                PlayerPrefs.saveSeconds(playbackController.context, (int) (trackState2.valueMs / 1000));
                PlaybackObserver listener = playbackController.listener;
                if (listener != null) {
                    // The listener, if any, is notified before the caller's runnable runs.
                    listener.onChanged();
                }
                runnable.run();
                return;
            case 21:
                Activity activity5 = (Activity) this.owner;
                AppVersionInfo appVersionInfo = (AppVersionInfo) this.payload;
                dialogInterface.dismiss();
                // The dialog is dismissed before the version info is handed to ApkUpdater.start.
                ApkUpdater.start(activity5, appVersionInfo);
                return;
            case 22:
                SettingsSession settingsSession9 = (SettingsSession) this.owner;
                AppVersionInfo appVersionInfo2 = (AppVersionInfo) this.payload;
                dialogInterface.dismiss();
                int versionCode = appVersionInfo2.versionCode;
                // Postpones this version by one day, adding 86,400,000 ms to the current time.
                long laterUntil = System.currentTimeMillis() + 86400000;
                SharedPreferences.Editor editor10 = (SharedPreferences.Editor) settingsSession9.editor;
                try {
                    Iterator<String> keyIterator = ((SharedPreferences) settingsSession9.preferences).getAll().keySet().iterator();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        // Removes the postpone keys of every other version, leaving only the
                        // current one. With versionCode 42, a stored upd_later_41 is removed.
                        if (key != null && key.startsWith("upd_later_") && !key.equals("upd_later_" + versionCode)) {
                            editor10.remove(key);
                        }
                    }
                } catch (Exception e) {
                }
                // Written even if enumerating the keys failed above.
                editor10.putLong("upd_later_" + versionCode, laterUntil);
                editor10.apply();
                return;
            default:
                UpgradeActivity upgradeActivity = (UpgradeActivity) this.owner;
                ItemBillingPlan itemBillingPlan = (ItemBillingPlan) this.payload;
                int upgradeState = UpgradeActivity.RESULT_NONE;
                dialogInterface.dismiss();
                // Position 1 starts a manual checkout; any other position starts an auto one.
                upgradeActivity.startCheckout(itemBillingPlan, i == 1 ? "manual" : "auto");
                return;
        }
    }

    /**
     * Takes the owner first and the payload second, the reverse of the constructor above.
     */
    public DialogClickListener2(Object obj, Object obj2, byte b) {
        this.action = b;
        this.owner = obj;
        this.payload = obj2;
    }
}
