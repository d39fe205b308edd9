/*
 * Animates the live page's download bar from the fragment's main handler: each kind-0 run reposts
 * itself, and a kind-1 run ends the animation.
 */
package unnamed;

import android.view.View;

/**
 * The live page's download bar. Kind 0: advances it by one every 20 ms up to 90 while the
 * download runs. Kind 1: fills it and hides it once the download is done.
 */
public final class DelayedProgressTask implements Runnable {
    public final LiveFragment fragment;
    public final byte kind;

    public DelayedProgressTask(LiveFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // The cap of 90 keeps the bar short of full until the download ends, and a bar no
            // longer visible stops the loop.
            if (fragment.downloadProgress < 90 && fragment.downloadProgressBar.getVisibility() == View.VISIBLE) {
                fragment.downloadProgressBar.setProgress(++fragment.downloadProgress);
                fragment.mainHandler.postDelayed(this, 20L);
            }
            return;
        }
        // Setting the counter to 100 also stops any kind-0 run still queued, since it fails the
        // under-90 check.
        fragment.downloadProgress = 100;
        fragment.downloadProgressBar.setProgress(100);
        fragment.downloadProgressBar.setVisibility(View.GONE);
    }
}
