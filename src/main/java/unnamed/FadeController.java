/*
 * Sets a view's alpha to the progress value and makes it INVISIBLE, so it keeps its layout space,
 * only at exactly 0.
 */
package unnamed;

import android.view.View;

/** Fades a view: progress 0 is invisible, 1 fully shown. */
public final class FadeController {
    public final View view;

    public FadeController(View view) {
        this.view = view;
    }

    public void setProgress(float progress) {
        view.setAlpha(progress);
        view.setVisibility(progress == 0.0f ? View.INVISIBLE : View.VISIBLE);
    }
}
