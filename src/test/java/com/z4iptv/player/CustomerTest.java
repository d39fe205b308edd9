package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.CustomerRegisterActivity;

/** Jobs 11-15: customer login / register / forgot password, dashboard, accounts, profile, devices. */
public class CustomerTest extends AppTestCase {

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginStoresSessionAndOpensDashboard() {
        CustomerLoginActivity login = launch(CustomerLoginActivity.class);
        type(login, R.id.et_email, "demo@service.example");
        type(login, R.id.et_password, "demo1234");
        login.findViewById(R.id.ll_btn_login).performClick();
        Intent next = nextScreen(login);
        assertNotNull(next);
        assertEquals(CustomerDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("is_customer_logged", false));
        assertEquals("1", prefs().getString("customer_id", ""));
        assertEquals("Demo Customer", prefs().getString("customer_name", ""));
        assertTrue(prefs().getString("customer_auth_token", "").startsWith("enc1:"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldSendsNothing() {
        CustomerLoginActivity login = launch(CustomerLoginActivity.class);
        type(login, R.id.et_email, "demo@service.example");
        login.findViewById(R.id.ll_btn_login).performClick();
        assertEquals(login.getString(R.string.customer_fill_all_fields), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.ll_btn_login).performClick();
        assertTrue(await(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(prefs().getBoolean("is_customer_logged", false));
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }
}
