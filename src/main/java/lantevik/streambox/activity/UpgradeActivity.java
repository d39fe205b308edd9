/*
 * Runs the purchase screen: it first draws from cached billing data and any restored order fields,
 * then sends an app_billing_info request whose reply goes to a separate handler. refreshOrderState
 * picks one of three panels (plan list, automatic order, manual payment) from orderMode, orderRef
 * and the pending order in the billing info. Tapping a plan leads to startCheckout, while
 * schedulePolling, onStart and the check action lead to checkPaymentStatus, which sends
 * app_payment_status for the current ref. The order fields, paymentDone and the polling flags are
 * shared state across these paths, and onPaymentSuccess ends the flow once by hiding every panel
 * and running an access check.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.text.DateFormat;
import java.util.Date;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemBilling;
import lantevik.streambox.item.ItemBillingPlan;
import lantevik.streambox.item.ItemUnlock;

import unnamed.ThemeApplier;
import unnamed.UnlockUtils;
import unnamed.CallbackDispatcher;
import unnamed.SwitchRunnable;
import unnamed.ActivityHelper;
import unnamed.AccessCheckTask;
import unnamed.JsonObject;
import unnamed.ActivityCallback;
import unnamed.FilterList;
import unnamed.QrCodeEncoder;
import unnamed.HiddenOnlyClickListener;
import unnamed.InsetsListener2;
import unnamed.RemoteTask;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.SettingsSession;
import unnamed.ClickHandler;
import unnamed.BaseActivity;
import unnamed.ScopedHandler;
import unnamed.ApiClient;
import unnamed.VariantHolder;
import unnamed.ApiRequest;

/**
 * Upgrade screen.
 *
 * What it drives:
 *  - shows the billing info: title / subtitle / access state / device id;
 *  - renders the plans when there is no order;
 *  - after placing an order it shows the payment page as a link + QR and the
 *    "Check payment now" button, and re-checks the order every 6 seconds
 *    while it waits;
 *  - on success it runs an access check.
 */
public class UpgradeActivity extends BaseActivity {

    /**
     * Zero is the same value as Activity.RESULT_CANCELED; onPaymentSuccess sets RESULT_OK instead.
     */
    public static final int RESULT_NONE = 0;

    /**
     * Bundle keys for the six order fields. onSaveInstanceState writes them and onCreate reads
     * them back with empty-string defaults, so a recreated screen resumes the same order;
     * paymentDone and the polling fields are not saved.
     */
    private static final String STATE_ORDER_MODE    = "up_order_mode";
    private static final String STATE_ORDER_REF     = "up_order_ref";
    private static final String STATE_ORDER_PLAN    = "up_order_plan";
    private static final String STATE_ORDER_TITLE   = "up_order_title";
    private static final String STATE_ORDER_PAY     = "up_order_pay_page";
    private static final String STATE_ORDER_CHECKOUT = "up_order_checkout";

    // --- views
    public View progressBar;

    public TextView tv_title;
    public TextView tv_subtitle;
    public TextView tv_state;
    public TextView tv_device_id;

    public View ll_plans_panel;
    public LinearLayout ll_up_plans;
    public TextView tv_up_no_plans;

    public View ll_order_panel;
    public TextView tv_order_title;
    public TextView tv_order_ref;
    public TextView tv_order_msg;
    public View ll_order_qr;
    public ImageView iv_order_qr;
    public TextView tv_order_url;
    public TextView tv_open_page;
    public TextView tv_check_now;

    // --- manual payment panel
    public View ll_manual_panel;
    public TextView tv_manual_instructions;
    public TextView tv_manual_status;
    public TextView tv_contact;
    public View ll_up_manual_qr;
    public ImageView iv_up_manual_qr;
    public TextView tv_up_manual_url;
    public EditText et_up_txn;
    public TextView tv_up_submit;

    // --- tools
    public ApiClient apiClient;
    public SettingsSession session;
    /**
     * Sent in every request payload and shown in tv_device_id.
     */
    public String deviceId = "";
    public boolean isTvBox = false;
    /**
     * Replaced by ItemBilling.current() in onCreate before the first draw.
     */
    public ItemBilling billing = ItemBilling.fromJson("");

    // --- current order
    public String orderMode = "";
    public String orderRef = "";
    public String orderPlanId = "";    // plan id of the order being paid
    public String orderTitle = "";
    public String payPageUrl = "";    // payment page "<pay_page>/<ref>"
    public String checkoutUrl = "";    // direct checkout url
    /**
     * Once true it is never cleared in this class; it blocks polling, status checks, panel
     * refreshes and a second success run.
     */
    public boolean paymentDone = false;

    // --- polling
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted and removed only through this one instance, so calling removeCallbacks(pollTask)
     * before each postDelayed keeps at most one pending run.
     */
    public final SwitchRunnable pollTask = new SwitchRunnable(this, (byte) 11);
    /**
     * Elapsed-realtime cutoff for polling; zero means it is not set yet. onStart posts a new run
     * only while the clock is below it.
     */
    public long pollDeadline = 0;
    /**
     * Set by checkPaymentStatus before each request; while it is set, automatic checks are skipped
     * but a manual check is still sent.
     */
    public boolean checkingInProgress = false;
    public boolean checkoutInProgress = false;
    /**
     * Elapsed-realtime of the last accepted checkout, used by the 3-second tap guard in
     * startCheckout.
     */
    public long lastCheckoutTime = 0;

    // === lifecycle ================================================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener2((byte) 14));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        apiClient = new ApiClient(this, (byte) 2);
        session = new SettingsSession(this, (byte) 1);
        // Decides later focus handling: on a TV box the first plan, the check button or the submit
        // button takes D-pad focus.
        isTvBox = DeviceUtils.isTvBox(this);
        deviceId = DeviceUtils.getDeviceID(this);

        progressBar = findViewById(R.id.pb_upgrade);

        tv_title = findViewById(R.id.tv_up_title);
        tv_subtitle = findViewById(R.id.tv_up_subtitle);
        tv_state = findViewById(R.id.tv_up_state);
        tv_device_id = findViewById(R.id.tv_up_device);

        ll_plans_panel = findViewById(R.id.ll_up_plans_panel);
        ll_up_plans = findViewById(R.id.ll_up_plans);
        tv_up_no_plans = findViewById(R.id.tv_up_no_plans);

        ll_order_panel = findViewById(R.id.ll_up_order_panel);
        tv_order_title = findViewById(R.id.tv_up_order_title);
        tv_order_ref = findViewById(R.id.tv_up_order_ref);
        tv_order_msg = findViewById(R.id.tv_up_order_msg);
        ll_order_qr = findViewById(R.id.ll_up_order_qr);
        iv_order_qr = findViewById(R.id.iv_up_order_qr);
        tv_order_url = findViewById(R.id.tv_up_order_url);
        tv_open_page = findViewById(R.id.tv_up_open_page);
        tv_check_now = findViewById(R.id.tv_up_check_now);

        ll_manual_panel = findViewById(R.id.ll_up_manual_panel);
        tv_manual_instructions = findViewById(R.id.tv_up_manual_instructions);
        tv_manual_status = findViewById(R.id.tv_up_manual_status);
        tv_contact = findViewById(R.id.tv_up_contact);
        ll_up_manual_qr = findViewById(R.id.ll_up_manual_qr);
        iv_up_manual_qr = findViewById(R.id.iv_up_manual_qr);
        tv_up_manual_url = findViewById(R.id.tv_up_manual_url);
        et_up_txn = findViewById(R.id.et_up_txn);
        tv_up_submit = findViewById(R.id.tv_up_submit);

        // Each clickable view gets its own ClickHandler bound to this activity, told apart only by
        // its tag byte.
        tv_open_page.setOnClickListener(new ClickHandler(this, (byte) 0));
        tv_check_now.setOnClickListener(new ClickHandler(this, (byte) 1));
        findViewById(R.id.tv_up_order_back).setOnClickListener(new ClickHandler(this, (byte) 2));
        tv_contact.setOnClickListener(new ClickHandler(this, (byte) 3));
        tv_up_submit.setOnClickListener(new ClickHandler(this, (byte) 4));
        findViewById(R.id.tv_up_manual_back).setOnClickListener(new ClickHandler(this, (byte) 5));
        findViewById(R.id.tv_up_close).setOnClickListener(new ClickHandler(this, (byte) 6));

        TextView vTxUnlock = findViewById(R.id.tv_up_unlock_code);
        // The unlock-code entry is shown only when UnlockUtils allows code entry for the currently
        // saved unlock.
        if (UnlockUtils.isCodeEntryEnabled(ItemUnlock.current())) {
            vTxUnlock.setVisibility(View.VISIBLE);
            vTxUnlock.setOnClickListener(new ClickHandler(this, (byte) 7));
        } else {
            vTxUnlock.setVisibility(View.GONE);
        }

        // Back press handling
        getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(this, (byte) 27));

        // A recreated activity takes back the order it was showing; a fresh start keeps all fields
        // empty.
        if (savedInstanceState != null) {
            orderMode = savedInstanceState.getString(STATE_ORDER_MODE, "");
            orderRef = savedInstanceState.getString(STATE_ORDER_REF, "");
            orderPlanId = savedInstanceState.getString(STATE_ORDER_PLAN, "");
            orderTitle = savedInstanceState.getString(STATE_ORDER_TITLE, "");
            payPageUrl = savedInstanceState.getString(STATE_ORDER_PAY, "");
            checkoutUrl = savedInstanceState.getString(STATE_ORDER_CHECKOUT, "");
        }

        // First draw from whatever we already hold, then refresh in the back.
        billing = ItemBilling.current();
        // Drawn from ItemBilling.current() before any network reply, so the header is filled even
        // when offline.
        updateStateText();

        // Offline, the screen works from cached billing data and any restored order, and no
        // billing request is sent.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            refreshOrderState();
            return;
        }
        // The payload is a JSON object, Base64-encoded through EncrypterUtils and sent as one form
        // part named data; startCheckout and checkPaymentStatus build theirs the same way with
        // another helper_name.
        JsonObject json = new JsonObject();
        json.addProperty("helper_name", "app_billing_info");
        json.addProperty("application_id", ((Context) apiClient.primary).getPackageName());
        json.addProperty("platform", "android");
        json.addProperty("device_id", deviceId);
        FilterList builder = new FilterList((byte) 12);
        builder.setType(ApiRequest.FORM);
        builder.addPart("data", EncrypterUtils.toBase64(json.toString()));
        ApiRequest request = builder.build();
        // The reply goes to a ScopedHandler bound to this activity; onCreate does not wait for it.
        new RemoteTask(new ScopedHandler(this, (byte) 6), request).execute();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_ORDER_MODE, orderMode);
        outState.putString(STATE_ORDER_REF, orderRef);
        outState.putString(STATE_ORDER_PLAN, orderPlanId);
        outState.putString(STATE_ORDER_TITLE, orderTitle);
        outState.putString(STATE_ORDER_PAY, payPageUrl);
        outState.putString(STATE_ORDER_CHECKOUT, checkoutUrl);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only an unfinished order that has a reference is resumed: one immediate automatic check,
        // then a poll after 6 seconds.
        if (!orderRef.isEmpty() && !paymentDone) {
            checkPaymentStatus(false);
            // A deadline that is already set survives onStop, so coming back to the screen does
            // not extend it; only a start without one sets 1,200,000 ms, which is 20 minutes.
            if (pollDeadline == 0) {
                pollDeadline = SystemClock.elapsedRealtime() + 1200000L;
            }
            // Once past the deadline no further run is posted, though the immediate check above
            // has still been sent.
            if (SystemClock.elapsedRealtime() < pollDeadline) {
                handler.removeCallbacks(pollTask);
                handler.postDelayed(pollTask, 6000L);
            }
        }
    }

    @Override
    public final void onStop() {
        // Removes the pending poll so no status request starts while the screen is hidden; onStart
        // posts it again.
        cancelPolling();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        cancelPolling();
        super.onDestroy();
    }

    // === states ===================================================================================

    /**
     * Pick the panel: the local order in progress, else a pending order the
     * billing info reports, else the plan list.
     */
    public final void refreshOrderState() {
        // The header is redrawn before the paymentDone check, so it stays current even after
        // success.
        updateStateText();
        if (paymentDone) {
            return;
        }

        // A manual order needs no reference, while any other mode needs one; for example, a
        // started mode with an empty ref falls through to the pending check or the plan list.
        if (!"".equals(orderMode) && (!orderRef.isEmpty() || "manual".equals(orderMode))) {
            if ("manual".equals(orderMode)) {
                showManualPanel();
            } else {
                showOrderPanel();
                if ("pending".equals(orderMode)) {
                    setOrderMessage(getPendingMessage());
                } else {
                    setOrderMessage(getString(R.string.upgrade_order_started));
                }
            }
            // For a manual order without a ref, schedulePolling returns at once and no polling
            // starts.
            schedulePolling();
            return;
        }

        // No local order: resume the pending order from the billing info.
        if (billing.hasPending()) {
            // The pending order becomes the local order, so later refreshes and
            // onSaveInstanceState keep it. checkoutUrl is blanked, so the Open page view stays
            // hidden and only the pay page QR is shown.
            orderMode = "pending";
            orderRef = billing.getPendingRef();
            orderPlanId = "";
            orderTitle = billing.getPendingPlan();
            // The pay page link is the billing pay page base joined with the ref; for example,
            // base P/ and ref R give P/R.
            payPageUrl = joinUrl(billing.getPayPage(), orderRef);
            checkoutUrl = "";
            showOrderPanel();
            setOrderMessage(getPendingMessage());
            schedulePolling();
            return;
        }

        // showPlans also clears every order field and cancels polling.
        showPlans();
    }

    /** Title, subtitle, device id and the current access state line. */
    public final void updateStateText() {
        // An empty billing title falls back to the default title string.
        tv_title.setText(billing.getTitle().isEmpty() ? getString(R.string.upgrade_title_default) : billing.getTitle());

        if (billing.getSubtitle().isEmpty()) {
            tv_subtitle.setVisibility(View.GONE);
        } else {
            tv_subtitle.setText(billing.getSubtitle());
            tv_subtitle.setVisibility(View.VISIBLE);
        }

        tv_device_id.setText(getString(R.string.p2_device_id_line, deviceId));

        // After success the state line holds the message set by onPaymentSuccess, so it is not
        // overwritten here.
        if (paymentDone) {
            return;
        }

        String accessState = Callback.getAccessState();
        ItemUnlock saved = ItemUnlock.current();
        String stateLine = "";

        // The lifetime line needs all three: a paid access state, a saved code and a lifetime
        // unlock.
        if ("paid".equals(accessState) && saved.hasCode() && saved.isLifetime()) {
            // A lifetime unlock has no end date to show.
            stateLine = getString(R.string.unlock_state_lifetime);
        } else if (billing.isPaid()) {
            // Use the later of the billing and the local expiry.
            long paidUntil = billing.getPaidUntil();
            if ("paid".equals(accessState)) {
                String expiresOn = Callback.getAccessExpiresOn();
                long localUntil = 0L;
                try {
                    // A missing, blank or non-numeric expiry makes parseLong throw, so localUntil
                    // stays 0 and the billing value wins; for example, billing 1000 and local 2000
                    // give 2000, and local text abc gives 1000.
                    localUntil = Long.parseLong(expiresOn != null ? expiresOn.trim() : "");
                } catch (NumberFormatException e) {
                    // no usable local expiry
                }
                paidUntil = Math.max(paidUntil, localUntil);
            }
            // formatDate returns an empty string for zero or less, so the paid line can carry no
            // date.
            stateLine = getString(R.string.upgrade_state_paid, formatDate(paidUntil));
        } else if ("paid".equals(accessState)) {
            // Paid by local state but not by billing info: only the local expiry is shown.
            String expiresOn = Callback.getAccessExpiresOn();
            long localUntil = 0L;
            try {
                localUntil = Long.parseLong(expiresOn != null ? expiresOn.trim() : "");
            } catch (NumberFormatException e) {
                // no usable local expiry
            }
            stateLine = getString(R.string.upgrade_state_paid, formatDate(localUntil));
        } else if ("trial".equals(accessState)) {
            String days = Callback.getAccessDaysLeft();
            // An empty days value is shown as 0.
            stateLine = getString(R.string.upgrade_state_trial, days.isEmpty() ? "0" : days);
        } else if ("expired".equals(accessState)) {
            stateLine = getString(R.string.upgrade_state_expired);
        }

        // An access state that matches none of the branches leaves stateLine empty and hides the
        // view.
        if (stateLine.isEmpty()) {
            tv_state.setVisibility(View.GONE);
        } else {
            tv_state.setText(stateLine);
            tv_state.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null message is shown as empty text.
     */
    public final void setOrderMessage(String message) {
        tv_order_msg.setText(message == null ? "" : message);
    }

    /** Show a result next to the form, without hiding the instructions and the QR. */
    public final void showManualStatus(String message) {
        // The manual panel has its own status line; when that panel is hidden, the message goes to
        // the order panel's message line instead. A null or empty message hides the status line.
        if (ll_manual_panel.getVisibility() == View.VISIBLE) {
            tv_manual_status.setText(message == null ? "" : message);
            tv_manual_status.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            setOrderMessage(message);
        }
    }

    /**
     * Uses the billing pending text, or the default string when it is empty.
     */
    public final String getPendingMessage() {
        return billing.getPendingMsg().isEmpty() ? getString(R.string.upgrade_pending_default) : billing.getPendingMsg();
    }

    // === panels ===================================================================================

    public final void showPlans() {
        // Showing the plan list ends any order: polling is cancelled and every order field is
        // cleared, so onSaveInstanceState then saves them as empty.
        cancelPolling();
        orderMode = "";
        orderRef = "";
        orderPlanId = "";
        orderTitle = "";
        payPageUrl = "";
        checkoutUrl = "";

        ll_order_panel.setVisibility(View.GONE);
        ll_manual_panel.setVisibility(View.GONE);
        ll_plans_panel.setVisibility(View.VISIBLE);
        // Rows are rebuilt from scratch on each call, so repeated calls do not stack duplicate
        // rows.
        ll_up_plans.removeAllViews();

        // Disabled billing or an empty plan list shows only the no-plans text.
        if (!billing.isEnabled() || billing.getPlans().isEmpty()) {
            tv_up_no_plans.setVisibility(View.VISIBLE);
            return;
        }
        tv_up_no_plans.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(this);
        View firstRow = null;
        for (ItemBillingPlan plan : billing.getPlans()) {
            View row = inflater.inflate(R.layout.row_upgrade_plan, ll_up_plans, false);
            TextView vName = row.findViewById(R.id.tv_up_plan_name);
            TextView vPrice = row.findViewById(R.id.tv_up_plan_price);
            TextView vDays = row.findViewById(R.id.tv_up_plan_days);
            TextView vDesc = row.findViewById(R.id.tv_up_plan_desc);

            vName.setText(plan.getName());
            // trim removes the stray space when either part is empty; for example, an empty price
            // with currency USD gives USD rather than a leading space.
            vPrice.setText((plan.getPrice() + " " + plan.getCurrency()).trim());

            if (plan.getDays().isEmpty()) {
                vDays.setVisibility(View.GONE);
            } else {
                vDays.setText(getString(R.string.upgrade_plan_days, plan.getDays()));
                vDays.setVisibility(View.VISIBLE);
            }

            if (plan.getDescription().isEmpty()) {
                vDesc.setVisibility(View.GONE);
            } else {
                vDesc.setText(plan.getDescription());
                vDesc.setVisibility(View.VISIBLE);
            }

            // Each row's listener holds its own plan, so a tap carries the plan that was chosen.
            row.setOnClickListener(new HiddenOnlyClickListener(this, plan, (byte) 13));

            ll_up_plans.addView(row);
            // Remembers the first added row for TV focus below.
            if (firstRow == null) {
                firstRow = row;
            }
        }

        // Land the D-pad on the first plan
        if (isTvBox && firstRow != null) {
            firstRow.requestFocus();
        }
    }

    public final void showOrderPanel() {
        ll_plans_panel.setVisibility(View.GONE);
        ll_manual_panel.setVisibility(View.GONE);
        ll_order_panel.setVisibility(View.VISIBLE);

        // With no order title, as for some pending orders, the default pending title is shown.
        tv_order_title.setText(orderTitle.isEmpty() ? getString(R.string.upgrade_pending_title) : orderTitle);
        if (orderRef.isEmpty()) {
            tv_order_ref.setVisibility(View.GONE);
        } else {
            tv_order_ref.setText(getString(R.string.upgrade_order_ref, orderRef));
            tv_order_ref.setVisibility(View.VISIBLE);
        }
        // The Open page view is visible only when checkoutUrl is set.
        tv_open_page.setVisibility(checkoutUrl.isEmpty() ? View.GONE : View.VISIBLE);

        // QR for the pay page, or for the direct checkout when there is no pay page.
        showQrRow(ll_order_qr, iv_order_qr, tv_order_url, payPageUrl.isEmpty() ? checkoutUrl : payPageUrl);
        // On a TV box the check button takes focus so the D-pad starts there.
        if (isTvBox) {
            tv_check_now.requestFocus();
        }
    }

    public final void showManualPanel() {
        ll_plans_panel.setVisibility(View.GONE);
        ll_order_panel.setVisibility(View.GONE);
        ll_manual_panel.setVisibility(View.VISIBLE);

        // Empty manual instructions hide their text view.
        if (billing.getManualInstructions().isEmpty()) {
            tv_manual_instructions.setVisibility(View.GONE);
        } else {
            tv_manual_instructions.setText(billing.getManualInstructions());
            tv_manual_instructions.setVisibility(View.VISIBLE);
        }
        // The status line starts hidden each time; showManualStatus makes it visible once there is
        // a message.
        tv_manual_status.setVisibility(View.GONE);
        // The contact view appears only when the contact url is non-blank, and its label falls
        // back to a default string.
        if (toHttpUrl(billing.getContactUrl()).isEmpty()) {
            tv_contact.setVisibility(View.GONE);
        } else {
            tv_contact.setText(billing.getContactLabel().isEmpty() ? getString(R.string.upgrade_contact) : billing.getContactLabel());
            tv_contact.setVisibility(View.VISIBLE);
        }

        // Unlike the order panel, only the pay page is used for this QR, with no fallback to the
        // checkout url.
        showQrRow(ll_up_manual_qr, iv_up_manual_qr, tv_up_manual_url, payPageUrl);

        // TV boxes focus the submit button, and touch devices focus the transaction field.
        if (isTvBox) {
            tv_up_submit.requestFocus();
        } else {
            et_up_txn.requestFocus();
        }
    }

    /** Draw a QR for a payment page, hide the row when there is no usable url. */
    public static void showQrRow(View root, ImageView iv, TextView tv, String url) {
        // A null or blank url hides both the QR row and the url text.
        String http = toHttpUrl(url);
        if (http.isEmpty()) {
            root.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            return;
        }
        Bitmap qr = QrCodeEncoder.encode(360, http);
        // If encoding yields no bitmap, only the image row is hidden; the url text below is still
        // shown.
        if (qr != null) {
            iv.setImageBitmap(qr);
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
        }
        tv.setText(http.replaceFirst("^https?://", ""));
        tv.setVisibility(View.VISIBLE);
    }

    // === order ====================================================================================

    public final void startCheckout(ItemBillingPlan plan, String method) {
        // Offline, a toast is shown and no order state changes.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        // Ignore repeated taps while a checkout runs or within 3 seconds of the last one
        long now = SystemClock.elapsedRealtime();
        // For example, if the last checkout was accepted at 10,000 ms and a tap comes at 12,000
        // ms, the gap of 2,000 is under 3,000, so the tap is dropped.
        if (checkoutInProgress || (now - lastCheckoutTime) < 3000L) {
            return;
        }
        checkoutInProgress = true;
        lastCheckoutTime = now;
        // Polling stops so no check runs for the previous reference while the new order starts.
        cancelPolling();

        // The ref and both urls are blanked before the request, so nothing points at the previous
        // order while this one starts.
        orderPlanId = plan.getId();
        orderTitle = getString(R.string.upgrade_order_for, plan.getName(), plan.getPrice(), plan.getCurrency());
        orderRef = "";
        payPageUrl = "";
        checkoutUrl = "";

        // Customer id and token come from the session only when a customer is logged in; otherwise
        // both are empty.
        String customerId = session.isCustomerLogged() ? session.getCustomerId() : "";
        String authToken = session.isCustomerLogged() ? session.getCustomerAuthToken() : "";

        String planId = plan.getId();
        JsonObject json = new JsonObject();
        json.addProperty("helper_name", "app_checkout_start");
        json.addProperty("application_id", ((Context) apiClient.primary).getPackageName());
        json.addProperty("platform", "android");
        json.addProperty("device_id", deviceId);
        json.addProperty("plan_id", planId != null ? planId : "");
        // Any method other than manual, null included, is sent as auto.
        json.addProperty("method", !"manual".equals(method) ? "auto" : "manual");
        // Credentials are sent only as a pair, with a non-empty id other than 0 and a non-empty
        // token.
        if (customerId != null && !customerId.isEmpty() && !"0".equals(customerId) && !authToken.isEmpty()) {
            json.addProperty("customer_id", customerId);
            json.addProperty("auth_token", authToken);
        }
        FilterList builder = new FilterList((byte) 12);
        builder.setType(ApiRequest.FORM);
        builder.addPart("data", EncrypterUtils.toBase64(json.toString()));
        ApiRequest request = builder.build();
        // The VariantHolder callback is given the plan and method along with the activity.
        new RemoteTask(new VariantHolder(this, plan, method, (byte) 15, (byte) 0), request).execute();
    }

    // === success ==================================================================================

    /**
     * Marks the payment as done, shows the success message and runs an
     * access check (or closes the screen when offline).
     */
    public final void onPaymentSuccess(String fallbackMessage) {
        // The guard makes success run only once, so a second report does nothing.
        if (paymentDone) {
            return;
        }
        paymentDone = true;
        // The result is set first, so RESULT_OK holds even if the screen closes before the access
        // check returns.
        setResult(RESULT_OK);
        cancelPolling();

        // Message order: the billing success text first, then the fallback argument, then the
        // default string.
        String message = billing.getSuccessMsg();
        if (message.isEmpty()) {
            message = (fallbackMessage == null || fallbackMessage.isEmpty()) ? getString(R.string.upgrade_success_default) : fallbackMessage;
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        tv_state.setText(message);
        tv_state.setVisibility(View.VISIBLE);

        // All three panels are hidden; refreshOrderState returns early once paymentDone is true,
        // so it will not bring them back.
        ll_plans_panel.setVisibility(View.GONE);
        ll_order_panel.setVisibility(View.GONE);
        ll_manual_panel.setVisibility(View.GONE);

        // Offline, no access check can run, so the screen closes at once with RESULT_OK.
        if (!NetworkUtils.isConnected(this)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // The access check result is handled by a CallbackDispatcher bound to this activity.
        new AccessCheckTask(new CallbackDispatcher(this, (byte) 11), apiClient.checkAppAccess(deviceId)).execute();
    }

    // === polling ==================================================================================

    public final void schedulePolling() {
        // With no reference or with the payment already done, there is nothing to poll.
        if (orderRef.isEmpty() || paymentDone) {
            return;
        }
        // Each call restarts the 20-minute window of 1,200,000 ms and replaces any pending run
        // with one due in 6 seconds.
        pollDeadline = SystemClock.elapsedRealtime() + 1200000L;
        handler.removeCallbacks(pollTask);
        handler.postDelayed(pollTask, 6000L);
    }

    public final void cancelPolling() {
        // Only the pending run is removed; pollDeadline and checkingInProgress keep their values.
        handler.removeCallbacks(pollTask);
    }

    public final void checkPaymentStatus(boolean manual) {
        if (orderRef.isEmpty() || paymentDone) {
            return;
        }
        // An automatic check is skipped while a request is outstanding, but a manual one is still
        // sent.
        if (checkingInProgress && !manual) {
            return;
        }
        // Offline, only a manual check shows a toast; an automatic check is dropped silently.
        if (!NetworkUtils.isConnected(this)) {
            if (manual) {
                Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        checkingInProgress = true;
        // The ref is captured now and passed to the callback, so the callback receives the ref the
        // request was sent for even if orderRef changes before the reply.
        String ref = orderRef;
        JsonObject json = new JsonObject();
        json.addProperty("helper_name", "app_payment_status");
        json.addProperty("application_id", ((Context) apiClient.primary).getPackageName());
        json.addProperty("platform", "android");
        json.addProperty("device_id", deviceId);
        json.addProperty("ref", ref == null ? "" : ref);
        FilterList builder = new FilterList((byte) 12);
        builder.setType(ApiRequest.FORM);
        builder.addPart("data", EncrypterUtils.toBase64(json.toString()));
        ApiRequest request = builder.build();
        // The callback object also carries the manual flag for this request.
        new RemoteTask(new ApiClient(this, manual, ref), request).execute();
    }

    // === callbacks ================================================================================

    public final void openPayPage(String url) {
        String http = toHttpUrl(url);
        if (http.isEmpty()) {
            return;
        }
        // Any exception from startActivity, such as no app able to open the view intent, becomes a
        // toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(http));
            startActivity(intent);
        } catch (Exception exception) {
            Toast.makeText(this, R.string.p2_no_browser, Toast.LENGTH_LONG).show();
        }
    }

    // === helpers ==================================================================================

    public static String formatDate(long utcSeconds) {
        // Zero or negative seconds give an empty string.
        if (utcSeconds <= 0) {
            return "";
        }
        try {
            // Seconds are multiplied by 1000 because Date takes milliseconds, and the medium date
            // style of the default locale is used.
            return DateFormat.getDateInstance(DateFormat.MEDIUM)
                    .format(new Date((long) utcSeconds * 1000L));
        } catch (Exception exception) {
            // If formatting fails, the raw seconds are shown as text.
            return String.valueOf(utcSeconds);
        }
    }

    /** base-url + "/" + token, without a doubled slash. */
    public static String joinUrl(String base, String token) {
        // A null or blank base, or a null or empty token, gives an empty string, which later hides
        // the QR rows.
        if (base == null || base.trim().isEmpty() || token == null || token.isEmpty()) {
            return "";
        }
        String url = base.trim();
        // Only one trailing slash is removed; for example, base P/ with token R gives P/R, while
        // P// gives P//R.
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url + "/" + token;
    }

    /** Add https:// when the url has no protocol. */
    public static String toHttpUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return "";
        }
        String value = url.trim();
        return (value.startsWith("http://") || value.startsWith("https://")) ? value : ("https://" + value);
    }
}
