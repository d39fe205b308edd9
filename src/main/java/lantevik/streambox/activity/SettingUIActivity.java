/*
 * Builds the UI settings screen by reading stored preferences through SettingsSession into
 * checkboxes, then hiding options based on device, login type and current theme. Two rows are
 * built in code and inserted directly after the card title option: a "home new" checkbox, and, for
 * some login types, a clickable home theme label whose text comes from updateThemeLabel. Checkbox
 * changes go through CheckedChangeRouter. The save, blur radius, back and theme page buttons use
 * SettingOptionClickListener with different codes. Any setting the provider manages remotely is
 * forced to its override value and locked by applyProviderSetting. applyThemeAndRecreate stores a
 * theme mode and page in ThemeEngine, raises the recreate flag in Callback and then recreates the
 * activity.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.nemosofts.theme.ColorUtils;
import androidx.nemosofts.theme.ThemeEngine;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import lantevik.streambox.callback.Callback;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.CheckedChangeRouter;
import unnamed.InsetsListener3;
import unnamed.SaveHandler;
import unnamed.SettingOptionClickListener;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class SettingUIActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_ui;
    }

    /**
     * Created in onCreate and read again below to find the current theme page, which decides which
     * page button is highlighted.
     */
    public ThemeEngine themeEngine;
    public static final int
            defaultIndex = 0;
    public SettingsSession settings;
    /**
     * themeLabel stays null unless the home theme row is inserted, which happens only for the
     * "one_ui" and "stream" login types.
     */
    public TextView    themeLabel, blurRadiusView,
            classicThemeView,   darkGreyThemeView, darkBlueThemeView,  darkThemeView ;
    public SaveHandler saveHandler;
    /**
     * Holds the radius loaded from the session in onCreate and is shown as plain digits in
     * blurRadiusView.
     */
    public int blurRadius = 0;
    /**
     * Does nothing unless the key is remote managed; otherwise it forces the checkbox to the given
     * value, disables it so the user can't change it, and appends " · " and the set_by_provider
     * text to its label, e.g. "Cast" becomes "Cast · " followed by that string.
     */
    public final void applyProviderSetting(CheckBox checkBox, String key, boolean value) {
        if (!settings.isRemoteManaged(key)) return;
        checkBox.setChecked(value);
        checkBox.setEnabled(false);
        checkBox.setText(checkBox.getText() + " · " + getString(R.string.set_by_provider));
    }

    /**
     * The ThemeEngine values are set before recreate() so the rebuilt activity already reads the
     * new mode and page; the Callback flag is raised before the restart.
     */
    public final void applyThemeAndRecreate(Boolean mode, int page) {
        themeEngine.setThemeMode(mode);
        themeEngine.setThemePage(page);
        Callback.setIsRecreateUi(true);
        recreate();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        // The insets listener is attached to the root theme_bg view, the same view that gets the
        // theme background a few steps below.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener3((byte) 20));
        ActivityHelper.applyNavigationBar(this);
        ActivityHelper.applyStatusBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        themeEngine = new ThemeEngine(this);

        findViewById(R.id.iv_back_page).setOnClickListener(new SettingOptionClickListener(this, (byte) 3));
        // On TV boxes the back arrow is hidden, so leaving the screen relies on the back callback
        // or key instead.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // Every preference read below goes through this session's preferences, so it must be
        // created before any checkbox is filled.
        settings = new SettingsSession(this, (byte) 1);

        CheckBox shimmeringHome = findViewById(R.id.cbox_shimmering_home);
        CheckBox shimmeringDetails = findViewById(R.id.cbox_shimmering_details);
        shimmeringHome.setChecked(settings.isShimmerHome());
        shimmeringDetails.setChecked(settings.isShimmerDetails());

        CheckBox cardTitle = findViewById(R.id.cbox_card_title);
        // A key that has never been written reads as true, so card titles start enabled on a fresh
        // install; the cast, player and home_new options default the same way.
        cardTitle.setChecked(((SharedPreferences) settings.preferences).getBoolean("ui_card_title", true));

        CheckBox cast = findViewById(R.id.cbox_cast);
        cast.setChecked(((SharedPreferences) settings.preferences).getBoolean("ui_cast",true));
        // The local "ui_cast" value is passed as the fallback to overrideBoolean, so when "cast"
        // is remote managed the box shows the provider value, and otherwise the local value set
        // just above stays in place.
        applyProviderSetting(cast, "cast", settings.getOverrides().overrideBoolean("cast", ((SharedPreferences) settings.preferences).getBoolean("ui_cast",true)));

        CheckBox download = findViewById(R.id.cbox_download);
        download.setChecked(((SharedPreferences) settings.preferences).getBoolean("ui_download",true));
        // The download option is hidden whenever the session reports downloads disabled, whatever
        // its stored "ui_download" value is.
        if (!settings.isDownloadEnabled()) {
            download.setVisibility(View.GONE);
        }

        int isTheme     = settings.getTheme();
        CheckBox snow   = findViewById(R.id.cbox_snow_fall);
        snow.setChecked(((SharedPreferences) settings.preferences).getBoolean("switch_snow_fall",true));
        // Theme 6 is the value getThemeName maps to the Christmas name, so the snow option is
        // visible only under that theme.
        if(isTheme == 6) {
            snow.setVisibility(View.VISIBLE);
        } else {
            snow.setVisibility(View.GONE);
        }

        CheckBox cboxPlayerSubtitle = findViewById(R.id.cbox_subtitle);
        CheckBox cboxPlayerVR       = findViewById(R.id.cbox_vr);
        cboxPlayerSubtitle.setChecked(((SharedPreferences) settings.preferences).getBoolean("ui_player_subtitle",true));
        cboxPlayerVR.setChecked(((SharedPreferences) settings.preferences).getBoolean("ui_player_vr",true));
        // The VR option follows the same override-and-lock rule as cast, under the "vr_button"
        // key.
        applyProviderSetting(cboxPlayerVR, "vr_button", settings.getOverrides().overrideBoolean("vr_button", ((SharedPreferences) settings.preferences).getBoolean("ui_player_vr",true)));

        // "Home new" toggle, inserted below the card title option; reads the "home_new" pref (default on).
        CheckBox home_new           = new CheckBox(this);
        home_new.setId(View.generateViewId());
        home_new.setText(R.string.notify_row_home_new);
        // The styling is copied from cardTitle so the checkbox built in code looks like the
        // checkboxes from the layout.
        home_new.setTextColor(cardTitle.getTextColors());
        home_new.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cardTitle.getTextSize());
        home_new.setBackgroundResource(R.drawable.focused_edt);
        home_new.setPadding(cardTitle.getPaddingLeft(), cardTitle.getPaddingTop(), cardTitle.getPaddingRight(), cardTitle.getPaddingBottom());
        home_new.setButtonTintList(cardTitle.getButtonTintList());
        home_new.setFocusable(true);
        android.view.ViewGroup item_parent = (android.view.ViewGroup) cardTitle.getParent();
        android.view.ViewGroup.LayoutParams item_layout = cardTitle.getLayoutParams();
        // The params are copied rather than shared with cardTitle. The LinearLayout copy
        // constructor keeps weight and gravity, while the plain ViewGroup copy keeps only width
        // and height.
        android.view.ViewGroup.LayoutParams item_layout_new = item_layout instanceof android.widget.LinearLayout.LayoutParams
                ? new android.widget.LinearLayout.LayoutParams((android.widget.LinearLayout.LayoutParams) item_layout)
                : new android.view.ViewGroup.LayoutParams(item_layout);
        // Inserting at cardTitle's index plus one puts the new checkbox directly below it.
        item_parent.addView(home_new, item_parent.indexOfChild(cardTitle) + 1, item_layout_new);
        home_new.setChecked(((SharedPreferences) settings.preferences).getBoolean("home_new", true));
        applyProviderSetting(home_new, "home_new", settings.getOverrides().overrideBoolean("home_new", ((SharedPreferences) settings.preferences).getBoolean("home_new", true)));
        // home_new gets router code 0, while the layout checkboxes get code 1, and it is not among
        // the checkboxes passed to SaveHandler.
        home_new.setOnCheckedChangeListener(new CheckedChangeRouter(this, (byte) 0));
        // Shown only for the "one_ui" and "stream" login types.
        if (!settings.getLoginType().equals("one_ui") && !settings.getLoginType().equals("stream")) {
            // In this branch themeLabel stays null, so updateThemeLabel returns right away.
            home_new.setVisibility(View.GONE);
        } else {
            // Home theme row, inserted below the card title option.
            TextView theme_item = new TextView(this);
            theme_item.setId(View.generateViewId());
            theme_item.setTextColor(cardTitle.getTextColors());
            theme_item.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, cardTitle.getTextSize());
            theme_item.setBackgroundResource(R.drawable.focused_edt);
            theme_item.setPadding(cardTitle.getPaddingLeft(), cardTitle.getPaddingTop(), cardTitle.getPaddingRight(), cardTitle.getPaddingBottom());
            theme_item.setFocusable(true);
            theme_item.setClickable(true);
            theme_item.setMinHeight(cardTitle.getMinHeight());
            theme_item.setGravity(android.view.Gravity.CENTER_VERTICAL);
            android.view.ViewGroup theme_parent = (android.view.ViewGroup) cardTitle.getParent();
            android.view.ViewGroup.LayoutParams theme_layout = cardTitle.getLayoutParams();
            android.view.ViewGroup.LayoutParams theme_layout_new = theme_layout instanceof android.widget.LinearLayout.LayoutParams
                    ? new android.widget.LinearLayout.LayoutParams((android.widget.LinearLayout.LayoutParams) theme_layout)
                    : new android.view.ViewGroup.LayoutParams(theme_layout);
            // home_new already sits at cardTitle's index plus one, so this insert takes that slot
            // and pushes home_new down. If cardTitle is at index 3, the order becomes cardTitle at
            // 3, the theme row at 4 and home_new at 5.
            theme_parent.addView(theme_item, theme_parent.indexOfChild(cardTitle) + 1, theme_layout_new);
            themeLabel = theme_item;
            // Called after themeLabel is assigned, because updateThemeLabel returns early while it
            // is null.
            updateThemeLabel();
            themeLabel.setOnClickListener(new SettingOptionClickListener(this, (byte) 4));
        }

        // The lock flags are read once here and passed to SaveHandler together with the checkboxes
        // they refer to.
        boolean isCastLocked = settings.isRemoteManaged("cast");
        boolean isVrLocked   = settings.isRemoteManaged("vr_button");

        blurRadiusView = findViewById(R.id.tv_blur_radius);
        blurRadius = settings.getBlurRadius();
        blurRadiusView.setText(String.valueOf(blurRadius));
        findViewById(R.id.ll_blur_radius).setOnClickListener(new SettingOptionClickListener(this, (byte) 5));

        // Eight checkboxes share router code 1; home_new is not part of this group.
        CheckBox[] checkBoxes = new CheckBox[]{shimmeringHome, shimmeringDetails, cardTitle, cast, download, snow, cboxPlayerSubtitle, cboxPlayerVR};
        // saveHandler is assigned before any checkbox listener is attached, so it is already set
        // when the first change event fires.
        saveHandler = new SaveHandler(this, cardTitle, download, isCastLocked, cast, shimmeringHome, shimmeringDetails, cboxPlayerSubtitle, isVrLocked, cboxPlayerVR, snow);
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setOnCheckedChangeListener(new CheckedChangeRouter(this, (byte) 1));
        }

        findViewById(R.id.ll_btn_save).setOnClickListener(new SettingOptionClickListener(this, (byte) 6));

        // Playlist logins hide the details shimmer, cast, download and blur radius options. Single
        // stream logins also hide the card title option. The rows inserted in code next to
        // cardTitle are not hidden by this step.
        if (settings.getLoginType().equals("playlist")) {
            shimmeringDetails.setVisibility(View.GONE);
            cast.setVisibility(View.GONE);
            download.setVisibility(View.GONE);
            findViewById(R.id.ll_blur_radius).setVisibility(View.GONE);
        }else if (settings.getLoginType().equals("single_stream")) {
            shimmeringDetails.setVisibility(View.GONE);
            cast.setVisibility(View.GONE);
            download.setVisibility(View.GONE);
            cardTitle.setVisibility(View.GONE);
            findViewById(R.id.ll_blur_radius).setVisibility(View.GONE);
        }

        // The theme page row is shown and given focus for themes 1 and 4 to 10. For any other
        // value, including 0, 2 and 3, it is hidden and focus goes to the card title checkbox.
        if(isTheme == 1 || isTheme == 4 || isTheme == 5 || isTheme == 6 || isTheme == 7 || isTheme == 8 || isTheme == 9 || isTheme == 10){
            findViewById(R.id.ll_theme).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_theme).requestFocus();
        }else {
            findViewById(R.id.ll_theme).setVisibility(View.GONE);
            findViewById(R.id.cbox_card_title).requestFocus();
        }

        classicThemeView    = findViewById(R.id.tv_classic);
        darkGreyThemeView   = findViewById(R.id.tv_dark_grey);
        darkThemeView       = findViewById(R.id.tv_dark);
        darkBlueThemeView   = findViewById(R.id.tv_dark_blue);

        classicThemeView.setOnClickListener(new SettingOptionClickListener(this, (byte) 7));
        darkGreyThemeView.setOnClickListener(new SettingOptionClickListener(this, (byte) 0));
        darkBlueThemeView.setOnClickListener(new SettingOptionClickListener(this, (byte) 1));
        darkThemeView.setOnClickListener(new SettingOptionClickListener(this, (byte) 2));

        // Highlights the current theme page with the accent background and white text, and gives
        // the other three buttons the save background and title color. Page 0 is classic, 1 is
        // dark, 2 is dark grey and 3 is dark blue. Any other page value leaves the layout's own
        // styling on all four.
        int isReApp = themeEngine.getThemePage();
        if (isReApp == 0) {
            classicThemeView.setBackgroundResource(R.drawable.focused_btn_accent);
            darkGreyThemeView.setBackgroundResource(R.drawable.focused_save_btn);
            darkBlueThemeView.setBackgroundResource(R.drawable.focused_save_btn);
            darkThemeView.setBackgroundResource(R.drawable.focused_save_btn);

            classicThemeView.setTextColor(ColorUtils.colorWhite(this));
            darkGreyThemeView.setTextColor(ColorUtils.colorTitle(this));
            darkBlueThemeView.setTextColor(ColorUtils.colorTitle(this));
            darkThemeView.setTextColor(ColorUtils.colorTitle(this));
        } else if (isReApp == 1) {
            classicThemeView.setBackgroundResource(R.drawable.focused_save_btn);
            darkGreyThemeView.setBackgroundResource(R.drawable.focused_save_btn);
            darkBlueThemeView.setBackgroundResource(R.drawable.focused_save_btn);
            darkThemeView.setBackgroundResource(R.drawable.focused_btn_accent);

            classicThemeView.setTextColor(ColorUtils.colorTitle(this));
            darkGreyThemeView.setTextColor(ColorUtils.colorTitle(this));
            darkBlueThemeView.setTextColor(ColorUtils.colorTitle(this));
            darkThemeView.setTextColor(ColorUtils.colorWhite(this));
        } else if (isReApp == 2) {
            classicThemeView.setBackgroundResource(R.drawable.focused_save_btn);
            darkGreyThemeView.setBackgroundResource(R.drawable.focused_btn_accent);
            darkBlueThemeView.setBackgroundResource(R.drawable.focused_save_btn);
            darkThemeView.setBackgroundResource(R.drawable.focused_save_btn);

            classicThemeView.setTextColor(ColorUtils.colorTitle(this));
            darkGreyThemeView.setTextColor(ColorUtils.colorWhite(this));
            darkBlueThemeView.setTextColor(ColorUtils.colorTitle(this));
            darkThemeView.setTextColor(ColorUtils.colorTitle(this));
        } else if (isReApp == 3) {
            classicThemeView.setBackgroundResource(R.drawable.focused_save_btn);
            darkGreyThemeView.setBackgroundResource(R.drawable.focused_save_btn);
            darkBlueThemeView.setBackgroundResource(R.drawable.focused_btn_accent);
            darkThemeView.setBackgroundResource(R.drawable.focused_save_btn);

            classicThemeView.setTextColor(ColorUtils.colorTitle(this));
            darkGreyThemeView.setTextColor(ColorUtils.colorTitle(this));
            darkBlueThemeView.setTextColor(ColorUtils.colorWhite(this));
            darkThemeView.setTextColor(ColorUtils.colorTitle(this));
        }
    }

    /**
     * Themes 2 to 10 each have their own string. Every other value, such as 0, 1, -1 or 11, falls
     * through to the one_ui name.
     */
    public final String getThemeName(int theme) {
        return switch (theme) {
            case 2 -> getString(R.string.misc_theme_glossy);
            case 3 -> getString(R.string.misc_theme_black_panther);
            case 4 -> getString(R.string.misc_theme_movie);
            case 5 -> getString(R.string.misc_theme_v_ui);
            case 6 -> getString(R.string.misc_theme_christmas);
            case 7 -> getString(R.string.misc_theme_halloween);
            case 8 -> getString(R.string.misc_theme_ramadan);
            case 9 -> getString(R.string.misc_theme_sports);
            case 10 -> getString(R.string.misc_theme_vibe_ui);
            default -> getString(R.string.misc_theme_one_ui);
        };
    }

    /** Updates the themeLabel text; shows the provider default when the home theme is negative. */
    public final void updateThemeLabel() {
        // The row only exists for some login types, so there may be no label to update.
        if (themeLabel == null) return;
        boolean isLocked = settings.isRemoteManaged("android_theme");
        String value;
        if (isLocked) {
            // When the provider locks "android_theme", the label shows the name of the session
            // theme rather than the home theme.
            value = getThemeName(settings.getTheme()) + " · " + getString(R.string.set_by_provider);
        } else if (settings.getHomeTheme() < 0) {
            // A negative home theme means no local choice has been made. If home theme is -1 and
            // "is_theme" is 6, the value becomes the provider default text followed by the
            // Christmas name in brackets.
            int isTheme = ((SharedPreferences) settings.preferences).getInt("is_theme", 0);
            value = getString(R.string.misc_provider_default) + " (" + getThemeName(isTheme) + ")";
        } else {
            value = getThemeName(settings.getHomeTheme());
        }
        themeLabel.setText(getString(R.string.misc_home_theme) + ": " + value);
    }
}
