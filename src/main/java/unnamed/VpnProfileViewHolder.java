/*
 * Finds its four text views once in the constructor so the adapter can fill them on every bind
 * without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.z4iptv.player.R;

/** An OpenVPN profile row. */
public final class VpnProfileViewHolder extends ViewHolderBase {
    public final TextView titleText;
    public final TextView sourceText;
    public final TextView usernameText;
    public final TextView avatarText;

    public VpnProfileViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.tv_vpn_title);
        sourceText = view.findViewById(R.id.tv_vpn_source);
        usernameText = view.findViewById(R.id.tv_vpn_username);
        avatarText = view.findViewById(R.id.tv_vpn_avatar);
    }
}
