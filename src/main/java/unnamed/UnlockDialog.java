/*
 * Builds and drives a full-screen dialog for redeeming an unlock code or buying access.
 * showUnlockDialog inflates the layout, reads the current ItemUnlock, and wires byte-tagged
 * listener objects that call back into this instance. submitCode and startPurchase send JSON
 * requests through ApiRequest2, and the loading flag with setLoading keeps a second request from
 * starting while one is in flight. openBuyLink either launches a browser or shows a QR code, then
 * schedules retryTask on the main-thread handler to poll access. closeWithMessage stops that
 * polling, dismisses the dialog and runs onUnlock.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.util.Objects;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemUnlock;

import org.json.JSONObject;

/**
 * Dialog for redeeming an unlock code or opening the purchase link.
 */
public final class UnlockDialog {

    public final Activity activity;
    public final ApiClient requestBuilder;
    public final TypedCallbackAdapter strings;
    public final Dialog dialog;
    /**
     * Bound to the main looper; it schedules retryTask and is cleared in closeWithMessage.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public EditText codeInput;
    public TextView statusView, submitView, accountView, removeView;
    public View progressView, buyQrView;

    /**
     * While true, submitCode and startPurchase return at once, and setLoading disables the submit
     * button.
     */
    public boolean loading = false;
    // When set, the next redeem is sent with confirm=1.
    public boolean confirmPending = false;
    // When set, the next redeem is sent with move=1.
    public boolean moveConfirmPending = false;
    public boolean cb = false;
    // Set once the dialog has been closed after an unlock.
    public boolean finished = false;
    public long lastCheckTime = 0L; // elapsedRealtime deadline for the access poll
    public boolean pollFlag = false;
    public boolean paidAccess = false; // whether access was paid when polling began
    public long expiresOn = 0; // access expiry when polling began
    /**
     * Posted by openBuyLink and removed from the handler by closeWithMessage.
     */
    public final UiTaskRunner retryTask = new UiTaskRunner(this, (byte) 7);

    public final Runnable onUnlock;
    public final Runnable onCancel;

    // Device id shown in the dialog and sent with each request.
    public final String deviceId;
    public final boolean isTvBox;

    /**
     * Only creates the Dialog; its content, listeners and views are set up by showUnlockDialog. A
     * null device id is stored as an empty string.
     */
    public UnlockDialog(Activity activity, Runnable onUnlock, Runnable onCancel) {
        this.activity = activity;
        this.requestBuilder = new ApiClient(activity, (byte) 2);
        this.strings = new TypedCallbackAdapter(activity, (byte) 7);
        String did = DeviceUtils.getDeviceID(activity);
        this.deviceId = (did == null) ? "" : did;
        this.isTvBox = DeviceUtils.isTvBox(activity);
        this.onUnlock = onUnlock;
        this.onCancel = onCancel;
        this.dialog = new Dialog(activity);
    }

    /** Parses a trimmed long; 0 on bad input. */
    public static long parseLong(String s) {
        try {
            // Leading and trailing spaces are ignored, so " 42 " gives 42. A null input is parsed
            // as an empty string, which throws NumberFormatException and yields 0.
            return Long.parseLong(s == null?"":s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Shows the dialog, optionally starting the purchase right away. */
    public static void showUnlockDialog(
            final Activity activity,
            String notice,
            boolean autoPurchase,
            final Runnable onUnlock,
            final Runnable onCancel
    ) {
        final UnlockDialog u = new UnlockDialog(activity, onUnlock, onCancel);
        // If the activity is finishing, the instance is dropped without showing anything.
        if (u.activity.isFinishing()) return;

        Dialog dialog = u.dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_unlock_code);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        // One snapshot supplies the account text, the fallback notice and the decision to show the
        // buy button.
        ItemUnlock currentIu = ItemUnlock.current();

        u.codeInput = dialog.findViewById(R.id.et_unlock_code);
        u.statusView = dialog.findViewById(R.id.tv_unlock_status);
        u.submitView = dialog.findViewById(R.id.tv_unlock_submit);
        u.accountView = dialog.findViewById(R.id.tv_unlock_account);
        u.removeView = dialog.findViewById(R.id.tv_unlock_remove);
        u.progressView = dialog.findViewById(R.id.pb_unlock);
        u.buyQrView = dialog.findViewById(R.id.ll_unlock_buy_qr);

        u.updateAccountText(currentIu);

        // Without a caller notice, fall back to the re-key text or the unlock's own notice.
        TextView noticeView = dialog.findViewById(R.id.tv_unlock_notice);
        if ((notice == null || notice.trim().isEmpty())) {
            if (currentIu.isRekey()) {
                notice = u.strings.getUnlockMessage("unlock_st_rekey");
            } else {
                String sn = currentIu.getNotice();
                notice = (sn != null) ? sn : null;
            }
        }
        // The notice is trimmed before display; a blank notice hides its view entirely.
        if (notice != null && !notice.trim().isEmpty()) {
            noticeView.setText(notice.trim());
            noticeView.setVisibility(View.VISIBLE);
        } else {
            noticeView.setVisibility(View.GONE);
        }

        TextView deviceView = dialog.findViewById(R.id.tv_unlock_device);
        deviceView.setText(activity.getString(R.string.p2_device_id_line, u.deviceId));

        dialog.findViewById(R.id.tv_unlock_copy).setOnClickListener(new ClickListener4(u, (byte) 0));

        u.codeInput.addTextChangedListener(new FilterTextWatcher(u, (byte) 7));

        u.codeInput.setOnEditorActionListener(new EditorActionHandler(u, (byte) 2));

        dialog.findViewById(R.id.tv_unlock_paste).setOnClickListener(new ClickListener4(u, (byte) 1));

        u.submitView.setOnClickListener(new ClickListener4(u, (byte) 2));
        u.removeView.setOnClickListener(new ClickListener4(u, (byte) 3));

        // Buy button only when the unlock allows buying.
        boolean showBuy = UnlockUtils.canBuy(currentIu);
        if (showBuy) {
            TextView buyView = dialog.findViewById(R.id.tv_unlock_buy);
            buyView.setVisibility(View.VISIBLE);
            buyView.setOnClickListener(new ClickListener4(u, (byte) 4));
        }

        ClickListener4 closeListener = new ClickListener4(u, (byte) 5);
        dialog.findViewById(R.id.iv_unlock_close).setOnClickListener(closeListener);
        dialog.findViewById(R.id.tv_unlock_cancel).setOnClickListener(closeListener);
        dialog.setOnDismissListener(new DismissDispatcher(u, (byte) 3));

        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window; the layout below is applied
        // after show so the dialog fills the screen.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        final Window dw = dialog.getWindow();
        if (dw != null) {
            dw.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        u.codeInput.requestFocus();

        // An automatic purchase happens only when the buy button was shown, so the same canBuy
        // check governs both.
        if (autoPurchase && showBuy) {
            u.startPurchase();
        }
    }

    /**
     * closeWithMessage and handleAccessFailure check this so late network callbacks do nothing
     * once the screen is gone.
     */
    public final boolean isGone() {
        // True when the activity or the dialog can no longer be used.
        return activity.isFinishing()
                || activity.isDestroyed()
                || !dialog.isShowing();
    }

    /** Runs the access check for this device; runs the given task directly when offline. */
    public final void checkConnection(final Runnable onCancel) {
        // When offline, the given task runs directly and no request is sent; otherwise it is
        // passed to the check's callback with the flag false.
        if (!NetworkUtils.isConnected(activity)) {
            onCancel.run();
            return;
        }
        new AccessCheckTask(new DashDataSourceFactory((byte) 14, this, onCancel, false),
                requestBuilder.checkAppAccess(deviceId)).execute();
    }

    public final void updateAccountText(ItemUnlock iu) {
        // Account row and remove button are hidden when there is no account text.
        String text = RemainingText.format(iu, strings);
        if (text.isEmpty()) {
            accountView.setVisibility(View.GONE);
            removeView.setVisibility(View.GONE);
        } else {
            accountView.setText(text);
            accountView.setVisibility(View.VISIBLE);
            removeView.setVisibility(View.VISIBLE);
        }
    }

    public final void resetSubmit() {
        // Both pending modes are cleared together, and the label reverts only if one of them was
        // set, so repeat calls are harmless.
        if (confirmPending || moveConfirmPending) {
            confirmPending = false;
            moveConfirmPending = false;
            if (submitView != null) {
                submitView.setText(R.string.unlock_btn_unlock);
            }
        }
    }

    public final void setLoading(boolean v) {
        this.loading = v;
        if (progressView != null) progressView.setVisibility(v ? View.VISIBLE : View.GONE);
        if (submitView != null) submitView.setEnabled(!v);
    }

    /** Opens the purchase link in the browser, or shows it as a QR code on TV or when no browser opens it. */
    public final void openBuyLink(String url) {
        if (url == null || url.isEmpty()) {
            showStatus(activity.getString(R.string.unlock_buy_failed));
            return;
        }
        boolean launched = false;
        // On a TV box no browser is tried. Elsewhere, any exception from starting the activity
        // falls through to the QR code.
        if (!isTvBox) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                launched = true;
            } catch (Exception ignored) {
            }
        }
        if (!launched) {
            // The first argument, 360, is the size requested for the QR bitmap; a null bitmap
            // shows the no-browser message instead.
            Bitmap bmp = QrCodeEncoder.encode(360, url);
            if (bmp != null) {
                ((ImageView) dialog.findViewById(R.id.iv_unlock_buy_qr)).setImageBitmap(bmp);
                TextView urlView = dialog.findViewById(R.id.tv_unlock_buy_url);
                // Show the URL without scheme and query.
                String dispUrl = url.replaceFirst("^https?://", "");
                int q = dispUrl.indexOf('?');
                // Only a '?' after the first character cuts the query, so a string that starts
                // with '?' is shown unchanged.
                if (q > 0) dispUrl = dispUrl.substring(0, q);
                urlView.setText(dispUrl);
                buyQrView.setVisibility(View.VISIBLE);
            } else {
                showStatus(activity.getString(R.string.p2_no_browser));
            }
        }
        // Poll the access state every 10s for up to 10 minutes.
        if (lastCheckTime == 0L) {
            // The baseline access state and expiry are captured only when no poll is active, so
            // reopening the link extends the deadline without resetting what the poll compares
            // against.
            paidAccess = "paid".equals(Callback.getAccessState());
            expiresOn = parseLong(Callback.getAccessExpiresOn());
        }
        lastCheckTime = SystemClock.elapsedRealtime() + 600000L;
        // Removing before posting keeps at most one pending retryTask, however often the link is
        // opened.
        handler.removeCallbacks(retryTask);
        handler.postDelayed(retryTask, 10000L);
    }

    public final void showStatus(String message) {
        // A null or blank message hides the status line.
        if (message == null || message.trim().isEmpty()) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setText(message);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    public final void startPurchase() {
        ItemUnlock snapshot = ItemUnlock.current();
        // A call during another request, or when buying is not allowed, does nothing and gives no
        // feedback.
        if (loading || !UnlockUtils.canBuy(snapshot)) return;

        if (!NetworkUtils.isConnected(activity)) {
            // Offline: use the locally known buy link.
            openBuyLink(UnlockUtils.getBuyUrl(null, snapshot));
            return;
        }

        setLoading(true);
        // The callback keeps this dialog and the snapshot taken at the start, so the response is
        // handled against that state.
        DelegatingHolder callback = new DelegatingHolder(this, snapshot, (byte) 13);
        Context appCtx = (Context) this.requestBuilder.primary;
        String com=appCtx.getPackageName();String ver=AppInfo.appVersion(appCtx);
        ApiRequest task = ApiClient.wrapJsonData(EpgTimeUtils.buildRequest("app_unlock_buy_link", com, deviceId, ver));
        new ApiRequest2(callback,task,(byte)0).execute();
    }

    public final void submitCode() {
        if (loading) return;
        // validateCode returns null for input it rejects; such input shows the invalid-code
        // message and sends nothing.
        String code = CodeFormatter.validateCode(codeInput.getText());
        if (code == null) {
            showStatus(strings.getUnlockMessage("unlock_st_invalid"));
            return;
        }
        if (!NetworkUtils.isConnected(activity)) {
            showStatus(strings.getUnlockMessage("unlock_st_network"));
            return;
        }

        // The pending modes are passed to the callback as they were at submit time.
        boolean confirm = this.confirmPending;
        boolean moveConfirm = this.moveConfirmPending;
        setLoading(true);
        RedeemCallback callback = new RedeemCallback(this, confirm, moveConfirm);
        Context appCtx = (Context) this.requestBuilder.primary;
        String com=appCtx.getPackageName();String ver=AppInfo.appVersion(appCtx);
        JSONObject request =EpgTimeUtils.buildRequest("app_unlock_redeem",com,deviceId,ver);
        // The code is validated again before it goes into the request; if that ever gives null, no
        // request is sent and throwIllegalArgument is called instead.
        String clean=CodeFormatter.validateCode(code);
        if(clean!=null){EpgTimeUtils.putString("code",clean,request);
        // confirm and move are added to the request only when their mode was pending, each with
        // the value "1".
        if(confirm)EpgTimeUtils.putString("confirm","1",request);
        if(moveConfirm)EpgTimeUtils.putString("move","1",request);
        ApiRequest task=ApiClient.wrapJsonData(request);
        new ApiRequest2(callback,task,(byte)1).execute();return;}
        TaggedDispatcher.throwIllegalArgument("invalid unlock code");
    }

    public final void closeWithMessage(String message) {
        // The finished flag means the toast, the dismiss and onUnlock happen at most once, even if
        // several callbacks arrive.
        if (finished || isGone()) return;
        finished = true;
        handler.removeCallbacks(retryTask);
        // Zeroing the deadline lets a later openBuyLink capture a fresh baseline.
        lastCheckTime = 0;
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        dialog.dismiss();
        if (this.onUnlock != null) this.onUnlock.run();
    }

    /** Keeps the dialog open while access is still expired, otherwise closes it with the message. */
    public final void handleAccessFailure(String message) {
        if (finished || isGone()) return;
        // While the access state still reads "expired", the dialog stays open, the pending confirm
        // and move modes are dropped, and a status line explains why; any other state closes the
        // dialog.
        if ("expired".equals(Callback.getAccessState())) {
            resetSubmit();
            showStatus(activity.getString(R.string.p2_access_still_expired));
            return;
        }
        closeWithMessage(message);
    }

}
