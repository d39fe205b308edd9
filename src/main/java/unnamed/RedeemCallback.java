/*
 * Drives the unlock dialog through a redeem request: onStart shows loading, and onEnd clears it
 * and then either reports an invalid code or starts the access re-check.
 */
package unnamed;

import lantevik.streambox.interfaces.UnlockListener;

/** The answer to an unlock-code redeem: a redeemed code re-checks access, a refused one says so. */
public final class RedeemCallback implements UnlockListener {
    public final UnlockDialog dialog;
    public final boolean confirm;
    public final boolean moveConfirm;

    public RedeemCallback(UnlockDialog dialog, boolean confirm, boolean moveConfirm) {
        this.dialog = dialog;
        this.confirm = confirm;
        this.moveConfirm = moveConfirm;
    }

    @Override
    public void onStart() {
        dialog.setLoading(true);
    }

    @Override
    public void onEnd(boolean success, ParsedResult result) {
        UnlockDialog d = dialog;
        // A dialog that is already gone gets no further UI updates.
        if (d.isGone()) return;
        d.setLoading(false);
        if (!success) {
            d.resetSubmit();
            d.showStatus(d.strings.getUnlockMessage("unlock_st_invalid"));
            return;
        }
        // The (Object) cast picks the overload that reads ItemUnlock.current(), so the toast text
        // comes from the stored unlock rather than from result.
        d.checkConnection(() -> d.handleAccessFailure(RemainingText.format((Object) result, d.strings)));
    }
}
