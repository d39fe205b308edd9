/*
 * Handles a click by the owner's type first and only then by kind, so the same kind means
 * different actions on different screens. On a saved-user row it opens the user or hints at a long
 * press; on the profile screen it closes or asks to delete; on the customer profile screen kind 2
 * asks to delete and other kinds send an update after a network check.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import lantevik.streambox.activity.CustomerProfileActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.interfaces.CustomerResultListener;

public final class ProfileClickListener implements View.OnClickListener {

    public final Object owner;
    /**
     * Read only in the saved-user branch, where it must be a ProfileViewHolder; the two-argument
     * constructor leaves it null.
     */
    public final Object holder;
    public final byte kind;

    public ProfileClickListener(Object owner, byte kind) {
        this(owner, null, kind);
    }

    public ProfileClickListener(Object owner, Object holder, byte kind) {
        this.owner = owner;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof ChannelAdapter3) {
            // A saved user row: a tap opens it; the delete area only deletes on a long press.
            ChannelAdapter3 adapter = (ChannelAdapter3) owner;
            if (kind == 0) {
                ((WrappedCallback) adapter.listener).openUserAt(((ProfileViewHolder) holder).getAbsoluteAdapterPosition());
            } else {
                Toast.makeText(view.getContext(), R.string.p2_hold_to_delete, Toast.LENGTH_SHORT).show();
            }
        } else if (owner instanceof ProfileActivity) {
            ProfileActivity a = (ProfileActivity) owner;
            if (kind == 0) {
                a.finish();
            } else {
                DialogHelper.showDeleteConfirm(a);
            }
        } else if (kind == 2) {
            DialogHelper.showDeleteConfirm((CustomerProfileActivity) owner);
        } else {
            customerProfile((CustomerProfileActivity) owner);
        }
    }

    private void customerProfile(CustomerProfileActivity a) {
        // The connection check comes first, so an offline tap shows only the no-internet toast and
        // no field is checked.
        if (!NetworkUtils.isConnected(a)) {
            Toasty.makeText(a, a.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
            return;
        }
        SettingsSession s = a.sessionManager;
        switch (kind) {
            case 0: {
                String name = StringUtils.getText(a.nameField);
                if (name.isEmpty()) {
                    Toast.makeText(a, a.getString(R.string.customer_fill_all_fields), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the name is sent; the three password slots go as empty strings.
                new RemoteTask(new ObjectHolder(name, a, (byte) 0), a.apiClient.customerProfileRequest(
                        "customer_update_profile", s.getCustomerId(), s.getCustomerAuthToken(), name, "", "", "")).execute();
                break;
            }
            case 1: {
                String current = StringUtils.getText(a.currentPasswordField);
                String fresh = StringUtils.getText(a.newPasswordField);
                if (current.isEmpty() || fresh.isEmpty()) {
                    Toast.makeText(a, a.getString(R.string.customer_fill_all_fields), Toast.LENGTH_SHORT).show();
                } else if (!fresh.equals(StringUtils.getText(a.confirmPasswordField))) {
                    a.confirmPasswordField.setError(a.getString(R.string.customer_validate_failed));
                    a.confirmPasswordField.requestFocus();
                } else {
                    new RemoteTask((CustomerResultListener) new TaskDispatcher((Object) a, (byte) 10), a.apiClient.customerProfileRequest(
                            "customer_change_password", s.getCustomerId(), s.getCustomerAuthToken(), "", current, fresh, "")).execute();
                }
                break;
            }
        }
    }
}
