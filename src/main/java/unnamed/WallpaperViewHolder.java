/*
 * Unlike other holders it looks up no views itself: both fields stay null until the adapter
 * assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.nemosofts.material.ImageViewRound;

/** A wallpaper tile; the adapter sets its views after inflating. */
public final class WallpaperViewHolder extends ViewHolderBase {
    public ImageViewRound wallpaperImage;
    public RelativeLayout wallpaperLayout;

    public WallpaperViewHolder(View view) {
        super(view);
    }
}
