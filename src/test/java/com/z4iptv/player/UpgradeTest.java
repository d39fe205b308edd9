/*
 * Tests the upgrade screen's purchase flow against the panel. Plans load, a plan and a payment
 * method are chosen from the dialog, and an order is created. The order then opens as a pay page
 * or shows as a manual panel, while a polling task checks the payment. Access turns paid only when
 * a test sets it on the panel, and that test resets both the panel and the static access state
 * afterwards. The fixed device id lets the panel key access to this device.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.callback.Callback;
import server.StubServers;
import unnamed.AlertDialogWrapper;

/** Buy or extend a subscription; billing answers unpaid unless the test's own call marks the device paid. */
public class UpgradeTest extends AppTestCase {

    @Before
    public void deviceId() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "upgrade-test-device");
    }

    /**
     * Waits until both panel plans are inflated as rows.
     */
    private static UpgradeActivity openWithPlans() {
        UpgradeActivity up = launch(UpgradeActivity.class);
        assertTrue(await(() -> up.ll_up_plans.getChildCount() == 2));
        return up;
    }

    /** Clicks the first plan, picks the method's row (the panel offers auto and manual) and waits for the order. */
    private static void buyFirstPlan(UpgradeActivity up, int method) {
        // elapsedRealtime counts from boot; taps in the first 3 s count as repeats of the last checkout at 0.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The plan click opens a list dialog of payment methods.
        up.ll_up_plans.getChildAt(0).performClick();
        ListView rows = ((AlertDialogWrapper) ShadowDialog.getLatestDialog()).alert.listView;
        // performItemClick needs the row view, built here from the adapter, plus its position and
        // id, both set to the method index.
        rows.performItemClick(rows.getAdapter().getView(method, null, rows), method, method);
        // An order exists once the panel's reply sets orderRef.
        assertTrue(await(() -> !up.orderRef.isEmpty()));
    }

    /**
     * Method 0 is the first row, the auto method.
     */
    private static void buyFirstPlan(UpgradeActivity up) {
        buyFirstPlan(up, 0);
    }

    /** The stub panel's record of the order. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(String ref) throws Exception {
        // orders is a private field of the panel and is read by reflection; the read holds the
        // panel's monitor.
        Field f = StubServers.panel.getClass().getDeclaredField("orders");
        f.setAccessible(true);
        synchronized (StubServers.panel) {
            return ((Map<String, Map<String, Object>>) f.get(StubServers.panel)).get(ref);
        }
    }

    @Test
    public void plansCheckoutAndPollingGrantNothingUnpaid() {
        UpgradeActivity up = openWithPlans();
        assertEquals("Premium", up.tv_title.getText().toString());
        assertEquals(View.VISIBLE, up.ll_plans_panel.getVisibility());

        buyFirstPlan(up);
        // An auto order opens the panel's pay page for that reference in a browser.
        assertTrue(up.orderRef.startsWith("ORD"));
        assertEquals(View.VISIBLE, up.ll_order_panel.getVisibility());
        Intent page = nextScreen(up);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://service.example/pay/" + up.orderRef, page.getDataString());

        // The 6 s poll asks app_payment_status; the order is only "started", so no access comes of it.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        String waiting = up.getString(com.z4iptv.player.R.string.upgrade_waiting);
        // The order message switches to the waiting text after the poll answers.
        assertTrue(await(() -> waiting.equals(up.tv_order_msg.getText().toString())));
        assertFalse(up.paymentDone);
        // An unpaid order must produce neither a result nor a paid state.
        assertNotEquals(Activity.RESULT_OK, Shadows.shadowOf(up).getResultCode());
        assertNotEquals("paid", Callback.getAccessState());
    }

    @Test
    public void paymentApprovedOnServerRunsAccessCheck() {
        UpgradeActivity up = openWithPlans();
        buyFirstPlan(up);
        // Marks this device paid with 30 on the panel, so the next check finds the payment
        // approved.
        StubServers.setAccess(up.deviceId, "paid", 30);
        try {
            // Check now runs the access check without waiting for the poll.
            up.tv_check_now.performClick();
            assertTrue(await(() -> "paid".equals(Callback.getAccessState())));
            assertTrue(up.paymentDone);
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(up).getResultCode());
        } finally {
            StubServers.setAccess(up.deviceId, "expired", 0);
            Callback.setAccessState(""); // the app's access snapshot lives in statics, gone when the process ends
        }
    }

    @Test
    public void backFromOrderDropsItAndStopsPolling() {
        UpgradeActivity up = openWithPlans();
        buyFirstPlan(up);
        up.findViewById(com.z4iptv.player.R.id.tv_up_order_back).performClick();
        // Going back clears the order reference and removes the pending poll.
        assertEquals("", up.orderRef);
        assertEquals(View.VISIBLE, up.ll_plans_panel.getVisibility());
        assertFalse(up.handler.hasCallbacks(up.pollTask));
    }

    @Test
    public void manualMethodChosenShowsTheManualPanel() {
        UpgradeActivity up = openWithPlans();
        buyFirstPlan(up, 1);
        assertEquals("manual", up.orderMode);
        assertEquals(View.VISIBLE, up.ll_manual_panel.getVisibility());
        // A manual order starts no pay page.
        assertNull(Shadows.shadowOf(up).getNextStartedActivity());
    }

    @Test
    public void signedInCustomerOwnsTheOrder() throws Exception {
        CustomerTest.signIn("demo@service.example", "demo1234");
        UpgradeActivity up = openWithPlans();
        buyFirstPlan(up);
        // With a customer signed in, the panel records customer 1 as the order's owner.
        assertEquals("1", order(up.orderRef).get("customer_id"));
    }
}
