/*
 * Receives programme-guide results for the live player and updates the player activity. The
 * callback finds the programme that is airing now, fills in the title, time range and next title,
 * and schedules a refresh. All state lives on the shared ExoPlayerLiveActivity fields. A
 * generation number drops results that arrive for an older request.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;

import java.util.ArrayList;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.interfaces.EpgListener;
import lantevik.streambox.item.ItemEpg;

public final class EpgUpdateListener implements EpgListener {

    /**
     * Records which constructor built the object. toString uses it to choose its output.
     */
    public final byte kind;
    public final Object target;
    /**
     * When true, onStart keeps the old guide on screen while loading. An empty result then hides
     * and clears it.
     */
    public boolean isTransparentRetry;
    /**
     * For the player-activity form, this is the request generation that is compared with
     * act.epgGeneration. The BaseActivity form sets it to -1.
     */
    public int previousAttempts;

    public EpgUpdateListener(ServiceRecord callOptions, int previousAttempts, boolean isTransparentRetry) {
        this.kind = (byte) 0;
        Checks.checkNotNull(callOptions, "callOptions");
        this.target = callOptions;
        this.previousAttempts = previousAttempts;
        this.isTransparentRetry = isTransparentRetry;
    }

    public EpgUpdateListener(BaseActivity activity) {
        this.kind = (byte) 1;
        this.target = activity;
        this.previousAttempts = -1;
    }

    public EpgUpdateListener(ExoPlayerLiveActivity activity, boolean isTransparentRetry, int previousAttempts) {
        this.kind = (byte) 2;
        this.target = activity;
        this.isTransparentRetry = isTransparentRetry;
        this.previousAttempts = previousAttempts;
    }

    @Override
    public final void onEnd(String success, ArrayList arrayListEpg) {
        ExoPlayerLiveActivity act = (ExoPlayerLiveActivity) target;
        // Results that arrive after the activity is finishing or destroyed are dropped, so views
        // are never touched on a dead screen.
        if (act.isFinishing() || act.isDestroyed()) return;
        // A newer request has replaced this one, so its result is stale.
        if (previousAttempts != act.epgGeneration) return;
        if (!arrayListEpg.isEmpty()) {
            ActionRunnable2 localStatsRunnable = act.epgRunnable;
            Handler localStatsHandler = act.epgHandler;
            // Guide timestamps are compared as seconds since the epoch.
            long currentTimeSeconds = System.currentTimeMillis() / 1000L;
            long serverOffsetLocal = 0;
            // The user's guide shift, in seconds, is added to the timestamps. If reading it fails,
            // no shift is applied.
            try { serverOffsetLocal = act.settings.getEpgShift(); } catch (Exception ignored) {}

            int currentEpgIndex = -1;
            // This becomes true when any entry has a positive stop time. If every such stop is
            // already past, the panel is hidden and cleared, and a reload is posted in 300000 ms
            // (five minutes).
            boolean hasValidEpgTimes = false;
            // Picks the first entry whose shifted stop lies after now. For example, with now 1000,
            // no shift and stops 900 and 1200, the loop picks index 1.
            for (int e = 0; e < arrayListEpg.size(); e++) {
                ItemEpg epg = (ItemEpg) arrayListEpg.get(e);
                long stop = ExoPlayerLiveActivity.parseLongSafe(epg.getStopTimestamp());
                // Only positive stops are shifted, so a zero or missing stop stays non-positive
                // and never counts.
                if (stop > 0) stop += serverOffsetLocal;
                if (stop > 0) hasValidEpgTimes = true;
                if (stop > currentTimeSeconds) { currentEpgIndex = e; break; }
            }
            // Without any known stop time the first entry is shown
            if (currentEpgIndex < 0) { if (hasValidEpgTimes) { act.epgLayout.setVisibility(View.GONE); act.clearEpg(); localStatsHandler.removeCallbacks(localStatsRunnable); localStatsHandler.postDelayed(localStatsRunnable, 300000); return; } currentEpgIndex = 0; }

            ItemEpg current = (ItemEpg) arrayListEpg.get(currentEpgIndex);
            act.epgTitleView.setText(EncrypterUtils.decodeBase64(current.getTitle()));
            // programStartSec keeps the raw start time, while epgStartSec holds the shifted value.
            // Both stay non-positive when the raw time is non-positive.
            act.programStartSec = ExoPlayerLiveActivity.parseLongSafe(current.getStartTimestamp());
            act.programStartTime = (current.getStart() != null) ? current.getStart() : "";
            act.epgStartSec = act.programStartSec > 0 ? act.programStartSec + serverOffsetLocal : act.programStartSec;
            long epgStopMillis = ExoPlayerLiveActivity.parseLongSafe(current.getStopTimestamp());
            act.epgEndSec = epgStopMillis > 0 ? epgStopMillis + serverOffsetLocal : epgStopMillis;
            StringBuilder epgTimeBuilder = new StringBuilder();
            String startTimestamp = current.getStartTimestamp();
            // The start string is rewritten only when there is a shift and it parses as positive.
            // Otherwise the raw string goes to the formatter.
            if (serverOffsetLocal != 0) { long ts = ExoPlayerLiveActivity.parseLongSafe(startTimestamp); if (ts > 0) startTimestamp = String.valueOf(ts + serverOffsetLocal); }
            epgTimeBuilder.append(FormatUtils.getTimestamp(startTimestamp, act.settings.isTimeFormat())).append(" - ");
            String stopTimestamp = current.getStopTimestamp();
            if (serverOffsetLocal != 0) { long ts = ExoPlayerLiveActivity.parseLongSafe(stopTimestamp); if (ts > 0) stopTimestamp = String.valueOf(ts + serverOffsetLocal); }
            epgTimeBuilder.append(FormatUtils.getTimestamp(stopTimestamp, act.settings.isTimeFormat()));
            act.epgCurrentText = epgTimeBuilder.toString();

            int nextEpgIndex = currentEpgIndex + 1;
            // The next title comes from the entry that follows the current one. When there is
            // none, the next text is empty.
            String nextTitle = (nextEpgIndex < arrayListEpg.size()) ? EncrypterUtils.decodeBase64(((ItemEpg) arrayListEpg.get(nextEpgIndex)).getTitle()) : null;
            act.epgNextText = (nextTitle != null) ? nextTitle.trim() : "";
            act.updateEpgTimeText();
            act.epgLayout.setVisibility(View.VISIBLE);
            localStatsHandler.removeCallbacks(localStatsRunnable);
            // The refresh fires 5 s after the programme ends. For example, an end of 4600 with now
            // 1000 gives 3600·1000+5000 = 3605000 ms. If the end is not in the future, nothing is
            // reposted.
            if (act.epgEndSec > currentTimeSeconds) localStatsHandler.postDelayed(localStatsRunnable, (act.epgEndSec - currentTimeSeconds) * 1000L + 5000);
            act.updateBackToLiveButton();
        } else {
            // An empty result that is not flagged "1" resets lastEpgGeneration to 0.
            if (!"1".equals(success)) act.lastEpgGeneration = 0;
            // A transparent retry left the old guide showing, so it is hidden only now.
            if (isTransparentRetry) { act.epgLayout.setVisibility(View.GONE); act.clearEpg(); }
        }
    }

    @Override
    public final void onStart() {
        ExoPlayerLiveActivity act = (ExoPlayerLiveActivity) target;
        // A fresh request for the current generation clears the guide before loading starts.
        if (!isTransparentRetry && previousAttempts == act.epgGeneration) { act.epgLayout.setVisibility(View.GONE); act.clearEpg(); }
    }

    @Override
    public final String toString() {
        // Only kind 0 prints its fields; other kinds fall back to the identity string from Object.
        switch (this.kind) {
            case 0:
                PollResult helper = ClassNames.toStringHelper(this);
                helper.addValue((ServiceRecord) this.target, "callOptions");
                helper.addString("previousAttempts", String.valueOf(previousAttempts));
                helper.addBoolean("isTransparentRetry", isTransparentRetry);
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
