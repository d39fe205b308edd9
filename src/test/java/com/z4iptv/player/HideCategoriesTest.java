/*
 * Checks that hiding a live category, on the device or on the customer account, removes it from
 * LiveTvActivity while the filter screen keeps listing it. Each test downloads the live catalogue,
 * ticks row 1 of FilterCategoriesActivity's list, which holds category id 2, and presses back to
 * save. Device mode keeps the ids in LocalDatabase under hidden_live. Account mode needs a
 * signed-in customer and saves the ids on the panel; LauncherActivity.onConnected then brings them
 * into the hidden_cats_panel preference, which the live list also honours.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Shadows;

import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.item.ItemCat;
import unnamed.LocalDatabase;

/** Hiding live categories on the device or the account; the live list leaves them out. */
public class HideCategoriesTest extends AppTestCase {

    @Test
    public void checkedCategoryIsStoredAndLeftOutOfLiveTv() {
        XtreamHomeTest.downloadLive();
        FilterCategoriesActivity filter = launch(FilterCategoriesActivity.class,
                new Intent(app(), FilterCategoriesActivity.class).putExtra("cat_type", "live"));
        // Rows are counted and tapped only after the list has an adapter, so the test never reads
        // an unfilled list.
        assertTrue(await(() -> filter.catRecyclerView.getAdapter() != null));
        assertEquals(4, filter.categories.size());
        LiveTvTest.tap(filter.catRecyclerView, 1);
        // Ticking row 1 stores its id "2"; loadFilterIds returns the stored ids as one string,
        // here a single id.
        assertEquals("2", new LocalDatabase(app()).loadFilterIds("hidden_live"));
        // Back is sent as a key event on the activity itself, and this press is what sets
        // RESULT_OK for the caller.
        filter.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());

        LiveTvActivity live = launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "online"));
        assertTrue(await(() -> !live.channels.isEmpty()));
        // Every remaining category is checked by name, so Sports must be missing from the whole
        // list, not just one row.
        for (Object c : live.categories) assertFalse("Sports".equals(((ItemCat) c).getName()));
    }

    @Test
    public void accountModeSavesHiddenIdsOnThePanel() {
        XtreamHomeTest.downloadLive();
        CustomerLoginActivity login = launch(CustomerLoginActivity.class);
        login.emailField.setText("demo@service.example");
        login.passwordField.setText("demo1234");
        login.findViewById(R.id.ll_btn_login).performClick();
        // Sign-in runs in the background; a non-empty customer_auth_token is the sign that account
        // mode can reach the panel.
        assertTrue(await(() -> !prefs().getString("customer_auth_token", "").isEmpty()));
        FilterCategoriesActivity filter = open();
        filter.btnModeAccount.performClick();
        // accountLoaded must be true before the tap, so the tick lands on the list loaded from the
        // account.
        assertTrue(await(() -> filter.accountLoaded));
        LiveTvTest.tap(filter.catRecyclerView, 1);
        filter.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A fresh screen reloads the ids from the panel, so finding "2" in selectedIds proves the
        // save outlived the first screen.
        FilterCategoriesActivity again = open();
        again.btnModeAccount.performClick();
        assertTrue(await(() -> again.accountLoaded));
        assertTrue(again.selectedIds.contains("2"));
    }

    @Test
    public void accountHiddenCategoryIsLeftOutOfLiveTvOnceSynced() {
        XtreamHomeTest.downloadLive();
        // register returns the new customer's email, used below to read that customer's stored
        // record.
        String email = CustomerTest.register();
        FilterCategoriesActivity filter = open();
        filter.btnModeAccount.performClick();
        assertTrue(await(() -> filter.accountLoaded));
        LiveTvTest.tap(filter.catRecyclerView, 1);
        filter.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The save reaches the panel in the background; the test waits until the record lists live
        // id 2.
        assertTrue(await(() -> String.valueOf(CustomerTest.customer0(email).get("hidden")).contains("live=[2]")));

        LauncherActivity launcher = launch(LauncherActivity.class);
        // onConnected is called by hand to run the sync that copies the panel's hidden ids into
        // hidden_cats_panel.
        launcher.onConnected();
        assertTrue(await(() -> prefs().getString("hidden_cats_panel", "").contains("\"2\"")));
        LiveTvActivity live = launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "online"));
        assertTrue(await(() -> !live.channels.isEmpty()));
        for (Object c : live.categories) assertFalse("Sports".equals(((ItemCat) c).getName()));
        // The filter screen still lists it, to be unticked.
        assertEquals(4, open().categories.size());
    }

    /**
     * Opens the live filter screen and returns it only once its list has an adapter, so callers
     * can tap rows at once.
     */
    static FilterCategoriesActivity open() {
        FilterCategoriesActivity f = launch(FilterCategoriesActivity.class,
                new Intent(app(), FilterCategoriesActivity.class).putExtra("cat_type", "live"));
        assertTrue(await(() -> f.catRecyclerView.getAdapter() != null));
        return f;
    }
}
