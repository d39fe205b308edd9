/*
 * Builds the start screen, a grid of login and navigation choices. onCreate first reads the rows
 * of the local "select_page" table into pages. It then builds the list of entries: login methods
 * switched on by boolean settings, the users and downloads entries, optional local-storage and
 * customer-account entries, and one entry per stored page. That list feeds both the HomeAdapter
 * and the click listener. onKeyDown turns Back into an exit dialog and Home into a jump to the
 * home screen.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemSelect;
import lantevik.streambox.item.ItemSelectPage;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.DialogHelper;
import unnamed.HomeAdapter;
import unnamed.InsetsListener3;
import unnamed.LocalDatabase;
import unnamed.SettingItemClickListener;
import unnamed.SettingsSession;
import unnamed.StringUtil;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ListItemAnimator;
import unnamed.q05;

public class SelectPlayerActivity extends BaseActivity {

    public SettingsSession prefs;
    public boolean isTvBox;
    public LocalDatabase database;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled once in onCreate from the "select_page" table; each stored page later becomes one
     * grid entry.
     */
    public ArrayList<ItemSelectPage> pages;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        q05.k(findViewById(R.id.theme_bg), new InsetsListener3((byte) 8));

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        prefs = new SettingsSession(this, (byte) 1);
        database = new LocalDatabase(this);

        // Decides whether the local-storage entry is hidden and whether the grid takes focus at
        // once.
        isTvBox = DeviceUtils.isTvBox(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.tv_terms).setOnClickListener(new BackClickListener(this, (byte) 24));

        pages = new ArrayList<>();
        ArrayList<ItemSelectPage> pageList = new ArrayList<>();
        // Rows come ordered by id, so the page entries keep that order in the grid;
        // try-with-resources closes the cursor even when a read throws.
        try (Cursor cursor = database.database.query("select_page", database.selectPageColumns, null, null, null, null, "id ASC")) {
            // An empty table makes moveToFirst return false, so pages stays empty and no page
            // entries are added.
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex("select_page_id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String type = cursor.getString(cursor.getColumnIndex("redirect_type"));
                    String data = cursor.getString(cursor.getColumnIndex("page_data"));
                    pageList.add(new ItemSelectPage(id, title, type, data));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Pages read before the failure are still shown
        }
        // Rows read before an exception remain in pageList, because the catch swallows the error
        // and the copy still runs.
        pages.addAll(pageList);

        RecyclerView rv = findViewById(R.id.rv_list);

        GridLayoutManager l = new GridLayoutManager(this, 2);
        // Replaces the span of 2 given to the constructor, so a portrait screen shows a single
        // column.
        l.setSpanCount(DeviceUtils.isLandscape(this) ? 2 : 1); // Use 2 for landscape, 1 for portrait

        rv.setLayoutManager(l);
        rv.setItemAnimator(new ListItemAnimator());

        ArrayList<ItemSelect> itemSelectArrayList = new ArrayList<>();
        // Boolean.TRUE.equals treats a null setting the same as false, so a missing key hides the
        // entry.
        if (Boolean.TRUE.equals(prefs.getBooleanSetting("select_xui"))) {
            itemSelectArrayList.add(new ItemSelect(getString(R.string.login_with_xtream_codes), R.drawable.ic_folder_connection, Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(prefs.getBooleanSetting("select_stream"))) {
            itemSelectArrayList.add(new ItemSelect(getString(R.string._1_stream), R.drawable.ic_mist_line, Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(prefs.getBooleanSetting("select_playlist"))) {
            itemSelectArrayList.add(new ItemSelect(getString(R.string.m3u_playlist), R.drawable.ic_play_list, Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(prefs.getBooleanSetting("select_device_id"))) {
            itemSelectArrayList.add(new ItemSelect(getString(R.string.login_with_device_id), R.drawable.ic_devices, Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(prefs.getBooleanSetting("select_activation_code"))) {
            itemSelectArrayList.add(new ItemSelect(getString(R.string.login_with_activation_code), R.drawable.ic_unlock, Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(prefs.getBooleanSetting("select_single"))) {
            itemSelectArrayList.add(new ItemSelect(getString(R.string.play_single_stream), R.drawable.ic_movie, Boolean.FALSE));
        }
        // These two entries are added unconditionally, so the grid has at least two items even
        // when every setting is off.
        itemSelectArrayList.add(new ItemSelect(getString(R.string.list_users), R.drawable.ic_user_octagon, Boolean.TRUE));
        itemSelectArrayList.add(new ItemSelect(getString(R.string._downloads), R.drawable.iv_downloading, Boolean.TRUE));
        // Local storage needs its setting on and a device that is not a TV box.
        if (Boolean.TRUE.equals(prefs.getBooleanSetting("is_local_storage")) && !isTvBox) {
            itemSelectArrayList.add(new ItemSelect(getString(R.string._local_storage), R.drawable.ic_hard_drive, Boolean.TRUE));
        }
        if (StringUtil.prefEquals((SharedPreferences) prefs.preferences, "is_customer_auth", false, Boolean.TRUE)) {
            itemSelectArrayList.add(new ItemSelect(getString(R.string.customer_my_account), R.drawable.ic_profile, Boolean.TRUE));
        }
        if (pages != null && !pages.isEmpty()) {
            for (int i = DEFAULT_INDEX; i < pages.size(); i++) {
                ItemSelectPage pg = pages.get(i);
                if (pg != null) {
                    int icon = R.drawable.ic_link;
                    // The type is matched ignoring case, so "WhatsApp" or "TELEGRAM" get their own
                    // icon; any other type, including null, keeps the link icon.
                    if ("whatsapp".equalsIgnoreCase(pg.getType())) {
                        icon = R.drawable.ic_whatsapp;
                    } else if ("telegram".equalsIgnoreCase(pg.getType())) {
                        icon = R.drawable.ic_telegram;
                    }
                    itemSelectArrayList.add(new ItemSelect(pg.getTitle(), icon, Boolean.TRUE));
                }
            }
        }
        // The click listener and the adapter share this one list, so a clicked position indexes
        // the same entry that is displayed.
        ArrayList<ItemSelect> finalList = new ArrayList<>(itemSelectArrayList);

        SettingItemClickListener clickListener = new SettingItemClickListener(this, finalList, (byte) 13);

        HomeAdapter adapter = new HomeAdapter(finalList, clickListener, (byte) 5);
        rv.setAdapter(adapter);
        if (isTvBox) {
            // On a TV box the grid takes focus so D-pad navigation starts inside it.
            rv.requestFocus();
        }

        ActivityCallback callback = new ActivityCallback(this, (byte) 21);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down opens the exit dialog instead of closing the screen; Home opens the
        // home screen; all other keys take the default handling.
        if ((event.getAction()==KeyEvent.ACTION_DOWN)&& (keyCode==KeyEvent.KEYCODE_BACK)) {
            DialogHelper.showExitDialog(this);
            return true;
        } else if ((event.getAction()==KeyEvent.ACTION_DOWN)&& (keyCode==KeyEvent.KEYCODE_HOME)) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
