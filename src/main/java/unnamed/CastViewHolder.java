/*
 * Looks up the three views of a cast member row once, so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

import com.z4iptv.player.R;

/** A cast member row: photo and name. */
public final class CastViewHolder extends ViewHolderBase {
    public final TextView nameText;
    public final ImageViewRound profileImage;
    public final LinearLayout itemLayout;

    /**
     * The ids must exist in the inflated row layout, or the fields are left null.
     */
    public CastViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.tv_cast_name);
        profileImage = view.findViewById(R.id.iv_cast_profile);
        itemLayout = view.findViewById(R.id.ll_cast);
    }
}
