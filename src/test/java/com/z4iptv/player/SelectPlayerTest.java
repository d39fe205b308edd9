/*
 * Robolectric tests of the login chooser. The rows are read from its RecyclerView once it has been
 * laid out at a fixed size, then matched by their title text and clicked. Preference flags set
 * before launch decide which methods are listed. The panel's pages reach the list only after
 * LauncherActivity has fetched them into the select_page table. Each click is checked through the
 * intent it starts.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.WebActivity;
import unnamed.LocalDatabase;

/** The login choice lists the enabled methods and opens the chosen one. */
public class SelectPlayerTest extends AppTestCase {

    /** The rows of the list, laid out in full. */
    private static List<View> rows(SelectPlayerActivity a) {
        // Under Robolectric, a RecyclerView creates no child views until it is measured and laid
        // out. The tall 1000 by 20000 box makes every row a child, so it can be found by title. A
        // list taller than 20000 px would lose its lower rows.
        RecyclerView rv = a.findViewById(R.id.rv_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    private static List<String> titles(SelectPlayerActivity a) {
        List<String> out = new ArrayList<>();
        for (View row : rows(a)) out.add(((TextView) row.findViewById(R.id.tv_login_title)).getText().toString());
        return out;
    }

    /**
     * Takes a string resource id and compares it with the displayed title. It clicks that row's
     * ll_login container, not the row itself, and returns the intent that was started. If no title
     * matches, it throws an AssertionError that names the missing text.
     */
    private static Intent click(SelectPlayerActivity a, int title) {
        for (View row : rows(a)) {
            if (((TextView) row.findViewById(R.id.tv_login_title)).getText().toString().equals(a.getString(title))) {
                row.findViewById(R.id.ll_login).performClick();
                return nextScreen(a);
            }
        }
        throw new AssertionError("no row " + a.getString(title));
    }

    @Test
    public void xtreamRowOpensTheSignInForXtream() {
        SelectPlayerActivity a = launch(SelectPlayerActivity.class);
        assertTrue(titles(a).contains(a.getString(R.string.login_with_activation_code)));
        Intent next = click(a, R.string.login_with_xtream_codes);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("xtream", next.getStringExtra("from"));
        // Choosing a method also finishes the chooser, so Back does not return to it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void flagsHideMethodsAndAddTheCustomerAccount() {
        // The flags are committed before launch because the chooser reads them only when it builds
        // the list. The customer flag adds a customer account row, which is clicked below.
        prefs().edit().putBoolean("select_xui", false).putBoolean("select_stream", false)
                .putBoolean("is_customer_auth", true).commit();
        SelectPlayerActivity a = launch(SelectPlayerActivity.class);
        List<String> titles = titles(a);
        assertFalse(titles.contains(a.getString(R.string.login_with_xtream_codes)));
        assertFalse(titles.contains(a.getString(R.string._1_stream)));
        assertTrue(titles.contains(a.getString(R.string.list_users)));
        // The users and downloads rows stay listed whatever the xtream and stream flags say.
        assertTrue(titles.contains(a.getString(R.string._downloads)));
        assertEquals(CustomerLoginActivity.class.getName(),
                click(a, R.string.customer_my_account).getComponent().getClassName());
    }

    @Test
    public void activationCodeRowOpensTheCodeSignIn() {
        SelectPlayerActivity a = launch(SelectPlayerActivity.class);
        assertEquals(SignInCodeActivity.class.getName(),
                click(a, R.string.login_with_activation_code).getComponent().getClassName());
    }

    @Test
    public void panelPagesAreListedAndAnInternalOneOpensInTheWebScreen() {
        // Launching LauncherActivity fetches the panel, which stores two pages in select_page. The
        // wait polls the table until both are there, because the chooser reads the table once, at
        // launch.
        launch(LauncherActivity.class);
        assertTrue(await(() -> DatabaseUtils.queryNumEntries(new LocalDatabase(app()).database, "select_page") == 2));
        SelectPlayerActivity a = launch(SelectPlayerActivity.class);
        assertTrue(titles(a).contains("Telegram channel"));
        View link = null;
        // Keeps the last row whose title is Help centre. That row is an internal page, unlike the
        // Telegram one, which is only checked for presence.
        for (View row : rows(a)) {
            if (((TextView) row.findViewById(R.id.tv_login_title)).getText().toString().equals("Help centre")) link = row;
        }
        link.findViewById(R.id.ll_login).performClick();
        Intent next = nextScreen(a);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The page address travels in the web_url extra.
        assertEquals("https://service.example/help", next.getStringExtra("web_url"));
    }
}
