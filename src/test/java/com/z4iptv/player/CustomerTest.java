/*
 * Exercises the customer account screens end to end against the stub panel: typed fields and
 * clicks go through the real activities. Results are read back from shared preferences, toasts,
 * started Intents and the panel's own customer records. The customer helper reaches the panel's
 * private customers list by reflection and returns the stored map itself, so later changes by the
 * app show up in a map the test already holds. register creates a fresh customer with a unique
 * email, while other tests sign in as the seeded demo customer.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lantevik.streambox.activity.AddCustomerAccountActivity;
import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.CustomerDevicesActivity;
import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.CustomerProfileActivity;
import lantevik.streambox.activity.CustomerRegisterActivity;
import server.StubServers;
import unnamed.AlertDialogWrapper;

/** Customer login / register / forgot password, dashboard, accounts, profile, devices. */
public class CustomerTest extends AppTestCase {

    /**
     * Counter mixed into generated emails and ids so each value differs within a run; it is never
     * reset between tests.
     */
    static int seq;

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The stub panel's record of the customer with this email, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> customer(String email) throws Exception {
        Field f = StubServers.panel.getClass().getDeclaredField("customers");
        f.setAccessible(true);
        synchronized (StubServers.panel) {
            // Scans under the panel's lock and returns the matching stored map, not a copy, so its
            // values change as the app updates the record; null when no customer has that email.
            for (Map<String, Object> c : (List<Map<String, Object>>) f.get(StubServers.panel))
                if (email.equals(c.get("customer_email"))) return c;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> customer, String key) {
        // Unchecked cast of a nested list such as accounts or devices; the list returned is the
        // record's own, so adding to it changes the panel's state.
        return (List<Map<String, Object>>) customer.get(key);
    }

    static int count(RecyclerView list) {
        // Returns -1 when no adapter is set, which lets a test tell a list that never loaded from
        // an empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 1080 by 4000 pixels first, because
        // findViewByPosition only returns rows the layout manager has laid out; a row past that
        // height would come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void signIn(String email, String password) {
        CustomerLoginActivity login = launch(CustomerLoginActivity.class);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login, R.id.ll_btn_login);
        // Waits on the is_customer_logged flag instead of reading the next screen, leaving callers
        // free to launch whichever screen they test.
        assertTrue(await(() -> prefs().getBoolean("is_customer_logged", false)));
    }

    /** Registers a new customer through the register screen and returns its email. */
    static String register() {
        // Built from the counter and System.nanoTime, for example the third call gives a name
        // starting c3., so it never collides with the demo customer or earlier registrations.
        String email = "c" + (++seq) + "." + System.nanoTime() + "@service.example";
        CustomerRegisterActivity reg = launch(CustomerRegisterActivity.class);
        type(reg, R.id.et_name, "New Customer");
        type(reg, R.id.et_email, email);
        type(reg, R.id.et_password, "secret1");
        type(reg, R.id.et_confirm_password, "secret1");
        // A valid registration leads straight to the dashboard and also leaves the new customer
        // signed in, which registerCreatesCustomerAndSignsIn checks.
        click(reg, R.id.ll_btn_register);
        Intent next = nextScreen(reg);
        assertNotNull(next);
        assertEquals(CustomerDashboardActivity.class.getName(), next.getComponent().getClassName());
        return email;
    }

    @Test
    public void loginStoresSessionAndOpensDashboard() {
        CustomerLoginActivity login = launch(CustomerLoginActivity.class);
        type(login, R.id.et_email, "demo@service.example");
        type(login, R.id.et_password, "demo1234");
        click(login, R.id.ll_btn_login);
        Intent next = nextScreen(login);
        assertNotNull(next);
        assertEquals(CustomerDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("is_customer_logged", false));
        assertEquals("1", prefs().getString("customer_id", ""));
        assertEquals("Demo Customer", prefs().getString("customer_name", ""));
        // The stored token must carry the enc1: prefix, so a token written to preferences without
        // it fails here.
        assertTrue(prefs().getString("customer_auth_token", "").startsWith("enc1:"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldSendsNothing() {
        CustomerLoginActivity login = launch(CustomerLoginActivity.class);
        type(login, R.id.et_email, "demo@service.example");
        // With the password empty the refusal comes from the screen itself, so the toast is
        // asserted at once, without await.
        click(login, R.id.ll_btn_login);
        assertEquals(login.getString(R.string.customer_fill_all_fields), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong");
        click(login, R.id.ll_btn_login);
        // The wrong password is refused by the panel, and its error text is shown as the toast
        // word for word.
        assertTrue(await(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(prefs().getBoolean("is_customer_logged", false));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerCreatesCustomerAndSignsIn() throws Exception {
        String email = register();
        // Reads the panel's record to prove the customer exists on the server side, not only in
        // preferences.
        assertEquals("New Customer", customer(email).get("customer_name"));
        assertEquals(email, prefs().getString("customer_email", ""));
        assertTrue(prefs().getBoolean("is_customer_logged", false));
    }

    @Test
    public void registerRefusesMismatchedConfirmationAndTakenEmail() throws Exception {
        CustomerRegisterActivity reg = launch(CustomerRegisterActivity.class);
        type(reg, R.id.et_name, "X");
        type(reg, R.id.et_email, "mismatch@service.example");
        type(reg, R.id.et_password, "secret1");
        type(reg, R.id.et_confirm_password, "secret2");
        click(reg, R.id.ll_btn_register);
        // The mismatch is caught on the screen through the field's error, before the email is
        // switched to the demo customer's, which is already taken.
        assertNotNull(reg.confirmPasswordField.getError());
        type(reg, R.id.et_email, "demo@service.example");
        type(reg, R.id.et_confirm_password, "secret1");
        click(reg, R.id.ll_btn_register);
        // The second attempt reaches the panel and is refused; the first, mismatched email must
        // not have been created either.
        assertTrue(await(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(customer("mismatch@service.example"));
        assertFalse(prefs().getBoolean("is_customer_logged", false));
    }

    @Test
    public void forgotPasswordSendsResetForKnownEmailOnly() {
        CustomerLoginActivity login = launch(CustomerLoginActivity.class);
        type(login, R.id.et_email, "demo@service.example");
        click(login, R.id.tv_forgot_password);
        // The forgot-password link opens a confirmation dialog, and only its positive button sends
        // the reset for whatever the email field holds.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "A reset link was sent to demo@service.example".equals(ShadowToast.getTextOfLatestToast())));
        type(login, R.id.et_email, "nobody@service.example");
        click(login, R.id.tv_forgot_password);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same dialog is used for an email the panel does not know, and the panel's refusal
        // text is shown.
        assertTrue(await(() -> "No account with this email".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void dashboardListsAccountsAndChecksTrials() {
        signIn("demo@service.example", "demo1234");
        CustomerDashboardActivity d = launch(CustomerDashboardActivity.class);
        // The demo customer's stub record holds two accounts.
        assertTrue(await(() -> count(d.accountsList) == 2));
        type(d, R.id.et_trial_password, "trial1234");
        click(d, R.id.ll_btn_check_trials);
        // A correct trial password lists one trial, and the password is then stored in
        // preferences.
        assertTrue(await(() -> count(d.trialsList) == 1));
        assertEquals("trial1234", prefs().getString("customer_trial_password", ""));
    }

    @Test
    public void dashboardRefusesEmptyOrWrongTrialPasswordAndLogsOut() {
        signIn("demo@service.example", "demo1234");
        CustomerDashboardActivity d = launch(CustomerDashboardActivity.class);
        // With the field empty the check is refused on the screen with the enter-trial-password
        // toast.
        click(d, R.id.ll_btn_check_trials);
        assertEquals(d.getString(R.string.customer_enter_trial_password), ShadowToast.getTextOfLatestToast());
        type(d, R.id.et_trial_password, "wrong");
        click(d, R.id.ll_btn_check_trials);
        assertTrue(await(() -> "Wrong trial password".equals(ShadowToast.getTextOfLatestToast())));
        // After a wrong password trialsList has no adapter (count -1) and the stored trial
        // password stays empty.
        assertEquals(-1, count(d.trialsList));
        assertEquals("", prefs().getString("customer_trial_password", ""));
        // Logging out opens the login screen and clears the logged-in flag.
        click(d, R.id.btn_logout);
        assertEquals(CustomerLoginActivity.class.getName(), nextScreen(d).getComponent().getClassName());
        assertFalse(prefs().getBoolean("is_customer_logged", false));
    }

    @Test
    public void addAccountSendsItsFieldsAndEmptyFieldSendsNothing() throws Exception {
        // Only the user name is filled, so saving is refused and the any-name field carries the
        // error.
        String email = register();
        AddCustomerAccountActivity add = launch(AddCustomerAccountActivity.class);
        type(add, R.id.et_user_name, "demo");
        click(add, R.id.ll_btn_save);
        assertNotNull(add.etAnyName.getError());
        type(add, R.id.et_any_name, "My line");
        type(add, R.id.et_login_password, "demo");
        type(add, R.id.et_url, "http://xtream.example");
        // No type button is clicked, so these fields are saved with user_type xui, as the record
        // check below confirms.
        click(add, R.id.ll_btn_save);
        // The editor finishes once the save is done, so isFinishing is the signal to read the
        // panel record.
        assertTrue(await(add::isFinishing));
        List<Map<String, Object>> accounts = list(customer(email), "accounts");
        assertEquals(1, accounts.size());
        Map<String, Object> a = accounts.get(0);
        assertEquals("My line", a.get("iptv_service_name"));
        assertEquals("xui", a.get("user_type"));
        assertEquals("demo", a.get("user_name"));
        assertEquals("demo", a.get("user_password"));
        assertEquals("http://xtream.example", a.get("dns_base"));
    }

    @Test
    public void dashboardRowsEditFavouriteAndDeleteAnAccount() throws Exception {
        String email = register();
        AddCustomerAccountActivity add = launch(AddCustomerAccountActivity.class);
        // Choosing the m3u button makes the form save the playlist URL field, which ends up as
        // dns_base.
        click(add, R.id.rd_m3u);
        type(add, R.id.et_any_name, "List");
        type(add, R.id.et_m3u_url, "http://playlist.example/list.m3u");
        click(add, R.id.ll_btn_save);
        assertTrue(await(add::isFinishing));
        // This map is kept on purpose: the edit and favourite steps below are observed as changes
        // to this same stored record.
        Map<String, Object> account = list(customer(email), "accounts").get(0);
        assertEquals("m3u", account.get("user_type"));
        assertEquals("http://playlist.example/list.m3u", account.get("dns_base"));

        CustomerDashboardActivity d = launch(CustomerDashboardActivity.class);
        assertTrue(await(() -> count(d.accountsList) == 1));
        // Edit starts the editor with the account's id as edit_id; launching the editor with that
        // Intent makes its save rename this account.
        row(d.accountsList, 0).findViewById(R.id.iv_customer_edit).performClick();
        Intent edit = Shadows.shadowOf(d).getNextStartedActivity();
        assertEquals(account.get("id"), edit.getStringExtra("edit_id"));
        AddCustomerAccountActivity editor = launch(AddCustomerAccountActivity.class, edit);
        type(editor, R.id.et_any_name, "Renamed");
        click(editor, R.id.ll_btn_save);
        assertTrue(await(editor::isFinishing));
        // The rename shows on the map read earlier, because customer returns the panel's stored
        // record.
        assertEquals("Renamed", account.get("iptv_service_name"));

        // Reuses the dashboard launched before the edit; row lays the list out again each time it
        // is called.
        row(d.accountsList, 0).findViewById(R.id.iv_customer_favorite).performClick();
        // is_favorite is stored as the string "1", not a boolean.
        assertTrue(await(() -> "1".equals(account.get("is_favorite"))));
        row(d.accountsList, 0).findViewById(R.id.iv_customer_delete).performClick();
        // Delete asks for confirmation in a custom dialog, and only its yes view sends the
        // removal.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_yes).performClick();
        // customer0 is used because the await lambda cannot throw the checked exception customer
        // declares.
        assertTrue(await(() -> list(customer0(email), "accounts").isEmpty()));
    }

    @Test
    public void dashboardActivatesAnXtreamAccountAndReordersRows() throws Exception {
        signIn("demo@service.example", "demo1234");
        CustomerDashboardActivity d = launch(CustomerDashboardActivity.class);
        assertTrue(await(() -> count(d.accountsList) == 2));
        // Picks the row whose title is Stub TV, taking row 1 whenever row 0 is not it.
        int tv = "Stub TV".equals(((android.widget.TextView) row(d.accountsList, 0).findViewById(R.id.tv_customer_name)).getText().toString()) ? 0 : 1;
        row(d.accountsList, tv).findViewById(R.id.btn_customer_open).performClick();
        // Opening that account logs into the line: islogged becomes true and login_type is stream.
        assertTrue(await(() -> prefs().getBoolean("islogged", false)));
        assertEquals("stream", prefs().getString("login_type", ""));
        assertNotNull(nextScreen(d));

        // After the first row is moved down, the item now at position 1 is taken as the moved one,
        // and its panel record must get sort_order "1".
        row(d.accountsList, 0).findViewById(R.id.iv_customer_down).performClick();
        String moved = d.customerAccounts.items.get(1).getServiceId();
        Map<String, Object> account = null;
        for (Map<String, Object> a : list(customer("demo@service.example"), "accounts")) if (moved.equals(a.get("id"))) account = a;
        // Copied into an effectively final variable so the await lambda can read it.
        Map<String, Object> target = account;
        assertTrue(await(() -> "1".equals(target.get("sort_order"))));
    }

    /**
     * Wraps customer for use inside lambdas, turning its reflection failure into an
     * AssertionError.
     */
    static Map<String, Object> customer0(String email) {
        try {
            return customer(email);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void profileSavesNameAndChangesPasswordOnlyWithTheCurrentOne() throws Exception {
        String email = register();
        CustomerProfileActivity p = launch(CustomerProfileActivity.class);
        type(p, R.id.et_name, "Renamed Customer");
        // Saving the name updates both the customer_name preference and the panel record.
        click(p, R.id.ll_btn_save_name);
        assertTrue(await(() -> "Renamed Customer".equals(prefs().getString("customer_name", ""))));
        assertEquals("Renamed Customer", customer(email).get("customer_name"));

        type(p, R.id.et_current_password, "wrong");
        type(p, R.id.et_new_password, "secret2");
        type(p, R.id.et_confirm_password, "secret2");
        click(p, R.id.ll_btn_change_password);
        assertTrue(await(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast())));
        type(p, R.id.et_current_password, "secret1");
        // The new and confirm fields still hold secret2, so only the current password is corrected
        // before retrying.
        click(p, R.id.ll_btn_change_password);
        assertTrue(await(() -> p.getString(R.string.customer_password_changed).equals(ShadowToast.getTextOfLatestToast())));
        // The panel record now holds the new password exactly as typed.
        assertEquals("secret2", customer(email).get("customer_password"));
    }

    @Test
    public void devicesListsTheCustomersDevicesAndRemovesOne() throws Exception {
        // Fixes ANDROID_ID so the device registered on sign-up has a known id, different from the
        // extra device added below.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "own-device");
        String email = register();
        Map<String, Object> other = new HashMap<>();
        // The id includes seq so it differs across tests in the same run.
        other.put("id", "9" + seq);
        other.put("device_id", "other-device");
        other.put("device_name", "Other TV");
        other.put("last_login_on", "1");
        // The extra device goes straight into the panel's devices list, under the panel's lock, so
        // it appears as a second device of this customer.
        synchronized (StubServers.panel) {
            list(customer(email), "devices").add(other);
        }
        CustomerDevicesActivity dev = launch(CustomerDevicesActivity.class);
        assertTrue(await(() -> count(dev.devicesList) == 2));
        // Row 1 is taken as the added device; tapping it asks for removal, and the dialog's yes
        // view confirms.
        row(dev.devicesList, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        assertTrue(await(() -> count(dev.devicesList) == 1));
        assertEquals(1, list(customer(email), "devices").size());
        assertFalse(list(customer(email), "devices").contains(other));
    }

    @Test
    public void devicesScreenKnowsThisDeviceAfterRegisterAndLogin() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "own-device");
        String email = register();
        // Signing in again from the same device must not add a second entry, so the list still has
        // one row.
        signIn(email, "secret1");
        CustomerDevicesActivity dev = launch(CustomerDevicesActivity.class);
        assertTrue(await(() -> count(dev.devicesList) == 1));
        // The current device's row has no click listener, so it cannot be removed from its own
        // list.
        assertFalse(row(dev.devicesList, 0).hasOnClickListeners());
    }

    @Test
    public void deleteAccountShowsTheDeleteRequestCodeAndKeepsTheSession() {
        register();
        CustomerProfileActivity p = launch(CustomerProfileActivity.class);
        // Deleting the account goes through two dialogs: a confirmation with the delete message,
        // then one whose custom view shows the delete-request location in its last child.
        click(p, R.id.ll_btn_delete_account);
        AlertDialogWrapper confirm = (AlertDialogWrapper) ShadowDialog.getLatestDialog();
        assertEquals(p.getString(R.string.p2_delete_account_msg), confirm.alert.message.toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ViewGroup code = (ViewGroup) ((AlertDialogWrapper) ShadowDialog.getLatestDialog()).alert.view;
        assertEquals("accounts.example/account-delete-request",
                ((TextView) code.getChildAt(code.getChildCount() - 1)).getText().toString());
        // Showing the request does not log the customer out.
        assertTrue(prefs().getBoolean("is_customer_logged", false));
    }
}
