/*
 * Handles the reply to a line-status check for one of two player screens, chosen by mode: 0 means
 * ExoPlayerActivity, anything else ExoPlayerLiveActivity. The reply is ignored unless the screen
 * is still open, the request id matches the screen's latest token, and its retry or reset control
 * is visible. Otherwise RetryPolicy2 produces a verdict, which is recorded and shown. For "inuse"
 * or "unreach", a delayed retry is scheduled on the screen's own handler and counter. The live
 * screen also shows an on-screen notice and may open a renew dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.z4iptv.player.R;

import java.util.HashMap;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;

public final class RetryPlayerTask {
   public final boolean verbose;
   public final BaseActivity host;
   public final String url;
   public final boolean strict;
   public final int requestId;
   public final byte mode;
   public final int retryCount;

   public final void handleResponse(String result, HashMap headers) {
      if (this.mode == 0) {
         ExoPlayerActivity outer = (ExoPlayerActivity) this.host;
         // Matching requestId against the screen's current token discards replies to older
         // requests, so a late reply cannot overwrite a newer status.
         if (!outer.isFinishing() && this.requestId == outer.hideToken && outer.retryPanel != null && outer.retryPanel.getVisibility() == View.VISIBLE) {
            // A negative retry count is clamped to 0, and the current time is passed in whole
            // seconds.
            CheckResult decision = RetryPolicy2.evaluate(Math.max(0, this.retryCount), this.strict, this.verbose, this.url, headers, result, System.currentTimeMillis() / 1000L);
            // With an empty status, nothing on screen changes.
            if (!((String) decision.status).isEmpty()) {
               // Telemetry errors are swallowed so they cannot stop the UI update below.
               try { Telemetry.recordLineVerdict((String) decision.status); } catch (Exception tel) { /* ignore */ }
               if (outer.statsOverlay != null) outer.statsOverlay.trackInfo = (String) decision.status;
               String msg = (String) decision.message;
               long delayMs = 0L;
               if ("inuse".equals((String) decision.status) || "unreach".equals((String) decision.status)) {
                  // Only "inuse" and "unreach" schedule a retry. retryAttempts indexes
                  // RETRY_DELAYS, so at most three retries run; from 3 on, no delay is set and
                  // nothing is scheduled.
                  int idx = outer.retryAttempts;
                  if (idx >= 0 && idx < 3) delayMs = RetryPolicy2.RETRY_DELAYS[idx];
               }
               // The counter advances only when a retry is actually scheduled. The pending task is
               // removed first, so at most one retry is queued. For example, a 5000 ms delay adds
               // a line built from ls_retry_in with the value 5.
               if (delayMs > 0L) {
                  outer.retryAttempts++;
                  msg = StringBuilders.of(msg, "\n").append(outer.getString(R.string.ls_retry_in, (int) (delayMs / 1000L))).toString();
                  outer.overlayHandler.removeCallbacks(outer.retryHideTask);
                  outer.overlayHandler.postDelayed(outer.retryHideTask, delayMs);
               }
               if (outer.errorText != null) outer.errorText.setText(msg);
               // The renew button is shown or hidden on every non-empty verdict, following
               // renewRequired.
               outer.setRenewButtonVisible(decision.renewRequired);
            }
         }
      } else {
         ExoPlayerLiveActivity outer = (ExoPlayerLiveActivity) this.host;
         if (!outer.isFinishing() && this.requestId == outer.statusRequestSeq && outer.resetButton != null && outer.resetButton.getVisibility() == View.VISIBLE) {
            CheckResult decision = RetryPolicy2.evaluate(Math.max(0, this.retryCount), this.strict, this.verbose, this.url, headers, result, System.currentTimeMillis() / 1000L);
            if (!((String) decision.status).isEmpty()) {
               try { Telemetry.recordLineVerdict((String) decision.status); } catch (Exception tel) { /* ignore */ }
               if (outer.statsOverlay != null) outer.statsOverlay.trackInfo = (String) decision.status;
               String msg = (String) decision.message;
               long delayMs = 0L;
               if ("inuse".equals((String) decision.status) || "unreach".equals((String) decision.status)) {
                  int idx = outer.statusRetryCount;
                  if (idx >= 0 && idx < 3) delayMs = RetryPolicy2.RETRY_DELAYS[idx];
               }
               if (delayMs > 0L) {
                  outer.statusRetryCount++;
                  msg = StringBuilders.of(msg, "\n").append(outer.getString(R.string.ls_retry_in, (int) (delayMs / 1000L))).toString();
                  outer.statusHandler.removeCallbacks(outer.statusRetryRunnable);
                  outer.statusHandler.postDelayed(outer.statusRetryRunnable, delayMs);
               }
               // Without a retry the notice lasts 15 seconds; with one it lasts exactly until the
               // retry fires.
               long dur = (delayMs > 0L) ? delayMs : 15000L;
               outer.showOsdMessage(msg, dur);
               if (decision.renewRequired) {
                  String liveMsg = (String) decision.message;
                  try {
                     // A dialog that is still showing is kept rather than stacked, and any
                     // exception from building or showing it is ignored.
                     if (outer.pendingDialog == null || !outer.pendingDialog.isShowing()) {
                        outer.pendingDialog = new AlertDialog.Builder(outer, R.style.ThemeDialog)
                           .setMessage(liveMsg)
                           .setPositiveButton(R.string.ls_renew, new DialogClickListener(outer, (byte) 1))
                           .setNegativeButton(R.string.cancel, new NegativeClickListener((byte) 15))
                           .show();
                     }
                  } catch (Exception e) {
                  }
               }
            }
         }
      }
   }

   public RetryPlayerTask(BaseActivity host, int requestId, int retryCount, boolean strict, boolean verbose, String url, byte mode) {
      this.mode = mode;
      this.host = host;
      this.requestId = requestId;
      this.retryCount = retryCount;
      this.strict = strict;
      this.verbose = verbose;
      this.url = url;
   }
}
