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

    public final byte kind;
    public final Object target;
    public boolean isTransparentRetry;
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
        if (act.isFinishing() || act.isDestroyed()) return;
        if (previousAttempts != act.zapGeneration) return;
        if (!arrayListEpg.isEmpty()) {
            ActionRunnable2 localStatsRunnable = act.statsRunnable;
            Handler localStatsHandler = act.statsHandler;
            long currentTimeSeconds = System.currentTimeMillis() / 1000L;
            long serverOffsetLocal = 0;
            try { serverOffsetLocal = act.settings.getEpgShift(); } catch (Exception ignored) {}

            int currentEpgIndex = -1;
            boolean hasValidEpgTimes = false;
            for (int e = 0; e < arrayListEpg.size(); e++) {
                ItemEpg epg = (ItemEpg) arrayListEpg.get(e);
                long stop = ExoPlayerLiveActivity.parseLongSafe(epg.getStopTimestamp());
                if (stop > 0) stop += serverOffsetLocal;
                if (stop > 0) hasValidEpgTimes = true;
                if (stop > currentTimeSeconds) { currentEpgIndex = e; break; }
            }
            // Without any known stop time the first entry is shown
            if (currentEpgIndex < 0) { if (hasValidEpgTimes) { act.epgLayout.setVisibility(View.GONE); act.resetEpgState(); localStatsHandler.removeCallbacks(localStatsRunnable); localStatsHandler.postDelayed(localStatsRunnable, 300000); return; } currentEpgIndex = 0; }

            ItemEpg current = (ItemEpg) arrayListEpg.get(currentEpgIndex);
            act.epgTitleView.setText(EncrypterUtils.decodeBase64(current.getTitle()));
            act.timeshiftStartMillis = ExoPlayerLiveActivity.parseLongSafe(current.getStartTimestamp());
            act.epgTitleKey = (current.getStart() != null) ? current.getStart() : "";
            act.epgStartMillis = act.timeshiftStartMillis > 0 ? act.timeshiftStartMillis + serverOffsetLocal : act.timeshiftStartMillis;
            long epgStopMillis = ExoPlayerLiveActivity.parseLongSafe(current.getStopTimestamp());
            act.epgEndMillis = epgStopMillis > 0 ? epgStopMillis + serverOffsetLocal : epgStopMillis;
            StringBuilder epgTimeBuilder = new StringBuilder();
            String startTimestamp = current.getStartTimestamp();
            if (serverOffsetLocal != 0) { long ts = ExoPlayerLiveActivity.parseLongSafe(startTimestamp); if (ts > 0) startTimestamp = String.valueOf(ts + serverOffsetLocal); }
            epgTimeBuilder.append(FormatUtils.getTimestamp(startTimestamp, act.settings.isTimeFormat())).append(" - ");
            String stopTimestamp = current.getStopTimestamp();
            if (serverOffsetLocal != 0) { long ts = ExoPlayerLiveActivity.parseLongSafe(stopTimestamp); if (ts > 0) stopTimestamp = String.valueOf(ts + serverOffsetLocal); }
            epgTimeBuilder.append(FormatUtils.getTimestamp(stopTimestamp, act.settings.isTimeFormat()));
            act.epgTitle = epgTimeBuilder.toString();

            int nextEpgIndex = currentEpgIndex + 1;
            String nextTitle = (nextEpgIndex < arrayListEpg.size()) ? EncrypterUtils.decodeBase64(((ItemEpg) arrayListEpg.get(nextEpgIndex)).getTitle()) : null;
            act.epgNextTitle = (nextTitle != null) ? nextTitle.trim() : "";
            act.updateEpgText();
            act.epgLayout.setVisibility(View.VISIBLE);
            localStatsHandler.removeCallbacks(localStatsRunnable);
            if (act.epgEndMillis > currentTimeSeconds) localStatsHandler.postDelayed(localStatsRunnable, (act.epgEndMillis - currentTimeSeconds) * 1000L + 5000);
            act.updateBackToLiveButton();
        } else {
            if (!"1".equals(success)) act.lastGeneration = 0;
            if (isTransparentRetry) { act.epgLayout.setVisibility(View.GONE); act.resetEpgState(); }
        }
    }

    @Override
    public final void onStart() {
        ExoPlayerLiveActivity act = (ExoPlayerLiveActivity) target;
        if (!isTransparentRetry && previousAttempts == act.zapGeneration) { act.epgLayout.setVisibility(View.GONE); act.resetEpgState(); }
    }

    @Override
    public final String toString() {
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
