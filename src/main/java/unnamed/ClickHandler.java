/*
 * Routes a button click to the action for its kind. The upgrade table is used when the activity is
 * an UpgradeActivity, and the One UI home table otherwise. A home click either opens a content
 * screen or, when that catalogue has never been downloaded, starts the download; some screens open
 * only once the live data is available. An upgrade click drives the payment flow: opening the pay
 * or contact page, polling the status, sending a manually entered transaction id to the server, or
 * opening the unlock dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.nemosofts.utils.EncrypterUtils;

import com.z4iptv.player.R;

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.activity.ui.OneUIActivity;

/**
 * Buttons of the One UI home (0 movies, 1 series, 2 guide, 3 multi-screen, 4-6 download live /
 * movies / series again, 7 notifications, 8 catch-up, 9 radio, 10 downloads, 11 profile,
 * 12 account, 13 settings, 14 live) and of the upgrade screen (0 open the pay page, 1 check the
 * payment, 2 and 5 back to the plans, 3 contact, 4 submit a manual payment, 6 close, 7 unlock code).
 */
public final class ClickHandler implements View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public ClickHandler(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any activity other than UpgradeActivity is cast to OneUIActivity, so a handler must only
        // be attached to one of these two.
        if (activity instanceof UpgradeActivity) upgrade((UpgradeActivity) activity);
        else home((OneUIActivity) activity);
    }

    private void home(OneUIActivity a) {
        SettingsSession s = a.settingsSession;
        switch (kind) {
            case 14:
                // An empty stored date means the live catalogue has not been downloaded yet. The
                // click then starts the fetch instead of opening the screen.
                if (s.getDateValue("date_tv").isEmpty()) a.fetchLiveData();
                else a.startActivity(new Intent(a, LiveTvActivity.class).putExtra("pageType", "online"));
                return;
            case 0:
                // Movies follow the same rule as live: with no stored movies date, the click
                // fetches first.
                if (s.getDateValue("date_movies").isEmpty()) a.fetchMoviesData();
                else a.startActivity(new Intent(a, MovieActivity.class).putExtra("pageType", "online"));
                return;
            case 1:
                if (s.getDateValue("date_series").isEmpty()) a.fetchSeriesData();
                else a.startActivity(new Intent(a, SeriesActivity.class));
                return;
            case 2: case 3: case 8: case 9:
                // These screens need the live catalogue.
                if (a.isDataAvailable()) {
                    // The kind picks the screen: 2 opens categories, 3 multi-screen, 8 catch-up,
                    // and 9 falls through to radio.
                    a.startActivity(new Intent(a, kind == 2 ? CategoriesActivity.class : kind == 3 ? MultipleScreenActivity.class
                            : kind == 8 ? CatchUpActivity.class : RadioActivity.class));
                }
                return;
            case 4: case 5: case 6:
                // A download already running is not started twice.
                if (AppState.isBusy.get()) return;
                // Unlike the kinds above, these fetch again whatever the stored dates say.
                if (kind == 4) a.fetchLiveData();
                else if (kind == 5) a.fetchMoviesData();
                else a.fetchSeriesData();
                return;
            case 7:
                a.startActivity(new Intent(a, NotificationsActivity.class));
                return;
            case 10:
                a.startActivity(new Intent(a, DownloadActivity.class));
                return;
            case 11:
                a.startActivity(new Intent(a, ProfileActivity.class));
                return;
            case 12:
                DialogHelper.showAccountDialog(a, new DialogCallback(a, (byte) 0));
                return;
            // Kind 13 and any kind not listed land here and open the settings.
            default:
                a.startActivity(new Intent(a, SettingActivity.class));
        }
    }

    private void upgrade(UpgradeActivity u) {
        switch (kind) {
            case 0:
                u.openPayPage(u.checkoutUrl);
                return;
            case 1:
                u.checkPaymentStatus(true);
                return;
            case 2: case 5:
                u.showPlans();
                return;
            case 3:
                u.openPayPage(u.billing.getContactUrl());
                return;
            case 4: {
                // The typed transaction id is trimmed. A blank one marks the field with an error
                // and nothing is sent.
                String txn = u.et_up_txn.getText().toString().trim();
                if (txn.isEmpty()) {
                    u.et_up_txn.setError(u.getString(R.string.err_cannot_empty));
                    return;
                }
                // The request body names the server helper and identifies the app, platform,
                // device and order, so the payment can be matched to this order reference.
                JsonObject json = new JsonObject();
                json.addProperty("helper_name", "app_payment_submit");
                json.addProperty("application_id", ((Context) u.apiClient.primary).getPackageName());
                json.addProperty("platform", "android");
                json.addProperty("device_id", u.deviceId);
                json.addProperty("ref", u.orderRef);
                json.addProperty("txn_id", txn);
                FilterList builder = new FilterList((byte) 12);
                builder.setType(ApiRequest.FORM);
                // The whole JSON text goes through EncrypterUtils.toBase64 and travels as the
                // single form part named data.
                builder.addPart("data", EncrypterUtils.toBase64(json.toString()));
                // The pending message is shown before the request starts, so the user sees
                // progress while RemoteTask runs. Its ApiClient carries the same order reference.
                u.showManualStatus(u.getPendingMessage());
                new RemoteTask(new ApiClient(u, true, u.orderRef), builder.build()).execute();
                return;
            }
            case 6:
                u.finish();
                return;
            default:
                // Kind 7 and any unknown kind open the unlock dialog, and both of its callbacks
                // refresh the order state.
                UnlockDialog.showUnlockDialog(u, null, false, u::refreshOrderState, u::refreshOrderState);
        }
    }
}
