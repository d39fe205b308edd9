/*
 * Click listener for the settings screen. Its type code, fixed at construction, selects one
 * action: switching the theme page, closing the activity, opening a radio-choice dialog for the
 * home theme or blur radius, or saving. Theme switches call applyThemeAndRecreate only when the
 * current page differs. Dialog choices go to a RadioSelectionListener whose code tells it which
 * setting was picked.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.item.ItemRadioButton;

public final class SettingOptionClickListener implements View.OnClickListener {

    public final SettingUIActivity activity;
    public final byte type;



    public SettingOptionClickListener(SettingUIActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Codes 0, 1 and 2 select pages 2, 3 and 1. Any code not listed here selects page 0 and
        // passes false instead of true as the first argument.
        switch (type) {
            case 0:
                if (activity.themeEngine.getThemePage() != 2) {
                    activity.applyThemeAndRecreate(true, 2);
                }
                break;
            case 1:
                if (activity.themeEngine.getThemePage() != 3) {
                    activity.applyThemeAndRecreate(true, 3);
                }
                break;
            case 2:
                if (activity.themeEngine.getThemePage() != 1) {
                    activity.applyThemeAndRecreate(true, 1);
                }
                break;
            case 3:
                activity.finish();
                break;
            case 4:
                // When the provider manages the theme remotely, only a toast with the
                // set-by-provider text is built and no dialog opens.
                if (Boolean.TRUE.equals(activity.settings.isRemoteManaged("android_theme"))) {
                    Toasty.makeText(activity, activity.getString(R.string.set_by_provider), Toast.LENGTH_SHORT);
                } else {
                    ArrayList<ItemRadioButton> themeArrayList = new ArrayList<>();
                    // The first option has id -1 and the provider-default label. It is followed by
                    // the first 10 ids of JsonParser.themeIds, so that array must hold at least 10
                    // entries.
                    themeArrayList.add(new ItemRadioButton(-1, activity.getString(R.string.misc_provider_default)));
                    int[] themeIds = JsonParser.themeIds;
                    for (int i = 0; i < 10; i++) {
                        int t = themeIds[i];
                        themeArrayList.add(new ItemRadioButton(t, activity.getThemeName(t)));
                    }
                    DialogHelper.showRadioDialog(
                            activity, themeArrayList, activity.settings.getHomeTheme(),
                            activity.getString(R.string.misc_home_theme),
                            new RadioSelectionListener(activity, (byte) 0)
                    );
                }
                break;
            case 5:
                // Fixed blur radius options whose id and label carry the same number; the current
                // blur radius is passed as the selected value.
                ArrayList<ItemRadioButton> radiusArrayList = new ArrayList<>();
                radiusArrayList.add(new ItemRadioButton(10, "10 Radius"));
                radiusArrayList.add(new ItemRadioButton(25, "25 Radius"));
                radiusArrayList.add(new ItemRadioButton(40, "40 Radius"));
                radiusArrayList.add(new ItemRadioButton(70, "70 Radius"));
                radiusArrayList.add(new ItemRadioButton(80, "80 Radius"));
                radiusArrayList.add(new ItemRadioButton(90, "90 Radius"));
                DialogHelper.showRadioDialog(
                        activity, radiusArrayList, activity.settings.getBlurRadius(),
                        activity.getString(R.string.select_blur_radius),
                        new RadioSelectionListener(activity, (byte) 1)
                );
                break;
            case 6:
                // Swaps the save label for a progress bar, runs the save handler in place, then
                // posts ActionRunnable code 22 on a new Handler to run after 500 ms.
                activity.findViewById(R.id.tv_save).setVisibility(View.GONE);
                activity.findViewById(R.id.pb_save).setVisibility(View.VISIBLE);
                activity.saveHandler.run();
                new Handler().postDelayed(new ActionRunnable(activity, (byte) 22), 500);
                break;
            default:
                if (activity.themeEngine.getThemePage() != 0) {
                    activity.applyThemeAndRecreate(false, 0);
                }
                break;
        }
    }
}
