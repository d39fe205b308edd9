/*
 * Shows one notification full-screen. The list and the position both come from Callback's static
 * notify fields, which must be set before this activity opens. An invalid position closes the page
 * at once. Otherwise the title goes into the header, and the date paragraph followed by the
 * message HTML goes into a WebView.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemNotification;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;

/** One inbox notification (Callback's notify position) shown as a page: title, date and its HTML message. */
public class NotificationsWebActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        List<ItemNotification> list = Callback.getArrayListNotify();
        int pos = Callback.getPosNotify();
        // An empty list or a position out of range finishes the activity before anything reads the
        // list.
        if (pos < 0 || pos >= list.size()) {
            finish();
            return;
        }
        ItemNotification item = list.get(pos);
        ((TextView) findViewById(R.id.tv_page_title)).setText(item.getTitle());
        // The date is prepended as its own paragraph. The page is passed as base64 so that
        // characters such as # or % in the message are not read as URL syntax by WebView.loadData.
        String html = "<p>" + item.getDate() + "</p>" + item.getMsg();
        ((WebView) findViewById(R.id.web_view)).loadData(
                Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html", "base64");
    }
}
