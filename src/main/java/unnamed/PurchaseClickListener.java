/*
 * Clicking hands the row item's purchase URL to the adapter's openUrl. The URL is read at click
 * time, not at construction. onClick takes the same path for every kind.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.item.ItemCustomerIptv;

/** The purchase button of a customer account row (kind 0 trial offer, 1 active trial, 2 expired trial): opens its purchase page. */
public final class PurchaseClickListener implements View.OnClickListener {
    public final Adapter adapter;
    public final ItemCustomerIptv item;
    public final byte kind;

    public PurchaseClickListener(Adapter adapter, ItemCustomerIptv item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.openUrl(item.getPurchaseUrl());
    }
}
