/*
 * Each progress kind takes its activity from a different holder object, raises one counter by one
 * and reposts itself on that activity's handler 20 ms later, so a bar fills its 50 steps in about
 * one second. The counter check before each step ends the chain, and nothing here resets a
 * counter, so a counter already at 50 makes the run a no-op. Kinds 19 and 29 run once, while the
 * overlay refresh reposts itself indefinitely.
 */
package unnamed;

import android.os.Handler;

import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import lantevik.streambox.activity.ui.RamadanActivity;

/**
 * A posted step, by kind. 10, 11, 12, 15, 16, 17, 22, 23 and 24 advance a home screen's loading bar by
 * one every 20 ms up to 50 (the sibling of TaskRunnable's progress kinds); 19 rethrows a failure of
 * Picasso's reference-queue thread on the main thread; 29 starts the player; 0 refreshes the idle
 * overlay every 20 s while it is shown.
 */
public final class DelayedPlay implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedPlay(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Arrow cases do not fall through, so exactly one branch runs.
        switch (kind) {
            case 10, 11, 12 -> {
                // If the target's type does not match the kind, this cast throws
                // ClassCastException.
                MovieUiActivity a = (MovieUiActivity) (kind == 10 ? ((ListenerDispatcher) target).target
                        : kind == 11 ? ((TaskDispatcher) target).target : ((TaggedHolder) target).value);
                if (kind == 12) {
                    // Pre-increment: at 49 the bar is set to 50 and one more run is posted, which
                    // sees 50 and stops.
                    if (a.movieCounter < 50) {
                        a.movieProgressBar.setProgress(++a.movieCounter);
                        a.movieHandler.postDelayed(this, 20L);
                    }
                } else if (a.progress < 50) {
                    a.progressBar.setProgress(++a.progress);
                    a.handler.postDelayed(this, 20L);
                }
            }
            // One bar per kind: 15 live, 16 series and 17 movie, each with its own counter and
            // handler.
            case 15, 16, 17 -> {
                OneUIActivity a = (OneUIActivity) (kind == 15 ? ((MultiRoleHandler) target).target
                        : kind == 16 ? ((TypedHolder) target).payload : ((TaggedHolder) target).value);
                if (kind == 15) {
                    if (a.liveProgressValue < 50) {
                        a.liveProgress.setProgress(++a.liveProgressValue);
                        a.liveHandler.postDelayed(this, 20L);
                    }
                } else if (kind == 16) {
                    if (a.seriesProgressValue < 50) {
                        a.seriesProgress.setProgress(++a.seriesProgressValue);
                        a.seriesHandler.postDelayed(this, 20L);
                    }
                } else if (a.movieProgressValue < 50) {
                    a.movieProgress.setProgress(++a.movieProgressValue);
                    a.movieHandler.postDelayed(this, 20L);
                }
            }
            // Kinds 22 and 23 drive the same counter, bar and handler, while 24 uses the series
            // set.
            case 22, 23, 24 -> {
                RamadanActivity a = (RamadanActivity) (kind == 22 ? ((ListenerDispatcher) target).target
                        : kind == 23 ? ((CallbackDispatcher) target).target : ((TypedHolder) target).payload);
                if (kind == 24) {
                    if (a.seriesProgressValue < 50) {
                        a.seriesProgress.setProgress(++a.seriesProgressValue);
                        a.seriesHandler.postDelayed(this, 20L);
                    }
                } else if (a.progress < 50) {
                    a.progressBar.setProgress(++a.progress);
                    a.handler.postDelayed(this, 20L);
                }
            }
            // The target must be an Exception. Wrapping it makes it propagate out of run() on the
            // thread this runs on.
            case 19 -> throw new RuntimeException((Exception) target);
            case 29 -> ((Dialog2) target).play();
            // Kind 0 and every unlisted kind land here. After each refresh it reposts itself 20000
            // ms later, so it repeats until this runnable is removed from that handler.
            default -> {
                GestureOverlay overlay = (GestureOverlay) target;
                overlay.refresh();
                ((Handler) overlay.handler).postDelayed(this, 20000L);
            }
        }
    }
}
