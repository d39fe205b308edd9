/*
 * Row holder that looks up the title, logo, more marker and container views once, when it is
 * created. Binding then reuses them without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.z4iptv.player.R;

/** A login-method row: logo, title and a more marker. */
public final class LoginViewHolder extends ViewHolderBase {
    public final TextView titleText;
    public final ImageView logo;
    public final View moreIcon;
    public final LinearLayout itemLayout;

    public LoginViewHolder(View view) {
        super(view);
        // The row layout must contain all four IDs, because findViewById returns null for any that
        // are missing.
        titleText = view.findViewById(R.id.tv_login_title);
        logo = view.findViewById(R.id.iv_login_logo);
        moreIcon = view.findViewById(R.id.iv_login_more);
        itemLayout = view.findViewById(R.id.ll_login);
    }
}
