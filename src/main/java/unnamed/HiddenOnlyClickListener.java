package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.SettingMultiScreenActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.item.ItemBillingPlan;
import lantevik.streambox.item.ItemInfoSeasons;

/**
 * Kind 1: opens the purchase page; 2: feedback about a series; 5 and 6: the players' portrait /
 * landscape switch; 7: "hidden only" of the category filter; 10: copies the device id; 11: saves
 * the multi-screen switch; 12: shows or hides the sign-in password; 13: checks out an upgrade plan
 * (asking auto or manual when both are offered).
 */
public final class HiddenOnlyClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Object value;
    public final byte kind;

    public HiddenOnlyClickListener(Activity activity, Object value, byte kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity a = activity;
        switch (kind) {
            case 1:
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) value)));
                return;
            case 2:
                new AdLoaderFactory(a).sendFeedback(((ItemInfoSeasons) value).getName());
                return;
            case 5:
            case 6: {
                boolean portrait = a.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                a.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                ((ImageView) value).setImageResource(portrait ? R.drawable.ic_vertical : R.drawable.ic_horizontal);
                return;
            }
            case 7: {
                FilterCategoriesActivity f = (FilterCategoriesActivity) a;
                CategoryFilterAdapter adapter = (CategoryFilterAdapter) value;
                f.hiddenOnly = !f.hiddenOnly;
                view.setAlpha(f.hiddenOnly ? 1.0f : 0.45f);
                adapter.showCheckboxes = f.hiddenOnly;
                adapter.filter((String) adapter.query, null);
                f.updateEmptyState();
                return;
            }
            case 10: {
                ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard == null) return;
                clipboard.setPrimaryClip(ClipData.newPlainText("device id", (String) value));
                Toast.makeText(a, R.string.p2_copied, Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                SettingMultiScreenActivity m = (SettingMultiScreenActivity) a;
                ((SharedPreferences) m.appPrefs.preferences).edit().putBoolean("is_screen", ((CheckBox) value).isChecked()).apply();
                Toasty.makeText(m, m.getString(R.string.setting_saved), 1);
                return;
            }
            case 12: {
                SignInActivity s = (SignInActivity) a;
                s.passwordVisible = !s.passwordVisible;
                ((ImageView) value).setImageResource(s.passwordVisible ? R.drawable.ic_login_visibility : R.drawable.ic_login_visibility_off);
                s.passwordInput.setTransformationMethod(s.passwordVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                s.passwordInput.setSelection(s.passwordInput.getText().length());
                return;
            }
            default: {
                UpgradeActivity u = (UpgradeActivity) a;
                if (u.billing.hasAuto() && u.billing.hasManual()) {
                    new AlertDialogBuilder(u).setItems(new CharSequence[]{u.getString(R.string.upgrade_method_auto),
                            u.getString(R.string.upgrade_method_manual)}, new DialogClickListener2(u, value, (byte) 23)).show();
                    return;
                }
                u.startCheckout((ItemBillingPlan) value, u.billing.hasAuto() ? "auto" : "manual");
            }
        }
    }
}
