/*
 * Looks up every view of the customer row once, when the holder is created, so binding code reads
 * fields instead of searching the view tree; the superclass receives the row view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.z4iptv.player.R;

/** One customer IPTV account row (row_customer_iptv). */
public final class CustomerViewHolder extends yr3 {
    public final TextView nameText, statusText, expiryText, connectionText;
    public final ImageView deleteButton, favoriteButton, editButton, moveUpButton, moveDownButton;
    public final View trialButton, primaryButton, purchaseButton, expiredBadge, activeBadge, accountRow;

    public CustomerViewHolder(View view) {
        super(view);
        // findViewById returns null for an id missing from the inflated layout, leaving that field
        // null, and a view of another type throws ClassCastException here.
        nameText = view.findViewById(R.id.tv_customer_name);
        statusText = view.findViewById(R.id.tv_customer_status);
        expiryText = view.findViewById(R.id.tv_customer_expiry);
        connectionText = view.findViewById(R.id.tv_customer_connection);
        deleteButton = view.findViewById(R.id.iv_customer_delete);
        favoriteButton = view.findViewById(R.id.iv_customer_favorite);
        editButton = view.findViewById(R.id.iv_customer_edit);
        moveUpButton = view.findViewById(R.id.iv_customer_up);
        moveDownButton = view.findViewById(R.id.iv_customer_down);
        // These and the badges below are typed as plain View, so any view class in the layout fits
        // them.
        trialButton = view.findViewById(R.id.btn_customer_trial);
        primaryButton = view.findViewById(R.id.btn_customer_open);
        purchaseButton = view.findViewById(R.id.btn_customer_purchase);
        expiredBadge = view.findViewById(R.id.tv_customer_expired);
        activeBadge = view.findViewById(R.id.tv_customer_active);
        accountRow = view.findViewById(R.id.ll_customer_account);
    }
}
