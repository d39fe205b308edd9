/*
 * Opens the download confirm dialog from a movie page's button.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Kind 1: a movie page's download button asks to confirm, then the page downloads. */
public final class DetailsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public DetailsClickListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The activity itself serves as the DownloadCallback, so a screen that does not implement
        // it fails this cast at click time.
        DialogHelper.showDownloadDialog(activity, (DownloadCallback) activity);
    }
}
