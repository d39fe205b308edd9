/*
 * Looks up the row's seven views once, at construction, so binding a recycled row never repeats
 * the findViewById searches.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

import com.z4iptv.player.R;

/** One saved user of the profile grid (row_users_profile). hintView may be absent. */
public final class ProfileViewHolder extends ViewHolderBase {
    public final TextView typeView;
    public final TextView hintView;
    public final View rippleView;
    public final ImageViewRound imageView;
    public final View deleteView;
    public final TextView letterView;
    public final TextView nameView;

    public ProfileViewHolder(View itemView) {
        super(itemView);
        typeView = itemView.findViewById(R.id.tv_user_type);
        // findViewById returns null when the inflated layout has no such id; ProfileFocusListener
        // checks for that.
        hintView = itemView.findViewById(R.id.tv_user_hint);
        rippleView = itemView.findViewById(R.id.rl_user);
        imageView = itemView.findViewById(R.id.iv_user);
        deleteView = itemView.findViewById(R.id.ll_user_delete);
        letterView = itemView.findViewById(R.id.tv_user_letter);
        nameView = itemView.findViewById(R.id.tv_user_name);
    }
}
