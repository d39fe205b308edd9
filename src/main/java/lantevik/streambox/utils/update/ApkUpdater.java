/*
 * Runs an in-app update. start builds a progress dialog in code, hands its views and a cancel flag
 * to an ApkDownloader, and starts the download thread. cleanup prunes old files, verifyApk checks
 * a downloaded archive, and openLink opens a page in another app. The static state is shared: a
 * main-thread Handler and the inProgress flag, which the dialog's dismissal resets.
 */
package lantevik.streambox.utils.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.z4iptv.player.R;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ApkDownloader;
import unnamed.AppVersionInfo;
import unnamed.UpdateTask;

/**
 * Self-update by APK: downloads into cache/updates on a worker thread (UpdateTask) behind a
 * progress dialog; the result is posted back on the main thread.
 */
public final class ApkUpdater {

    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Same Handler object as handler, under a second name.
     */
    public static final Handler mainHandler = handler;
    /** Set while an update dialog is up, so a second start does nothing. */
    public static final AtomicBoolean inProgress = new AtomicBoolean(false);

    private ApkUpdater() {
    }

    /** Installing a downloaded APK through a content URI needs Android 7.0. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static void start(Activity activity, AppVersionInfo info) {
        // Atomic check-and-set, so two quick calls cannot both open a dialog; the flag is cleared
        // only when the dialog is dismissed.
        if (!inProgress.compareAndSet(false, true)) {
            return;
        }
        ApkDownloader downloader = new ApkDownloader(activity, info);
        // 20 dp of padding converted to pixels: 40 px at density 2.
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        downloader.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // 1000 steps give tenth-of-a-percent resolution, so a value of 500 fills half the bar.
        downloader.progressBar.setMax(1000);
        downloader.messageView = new TextView(activity);
        downloader.messageView.setText(R.string.update_checking);
        layout.addView(downloader.progressBar);
        layout.addView(downloader.messageView);
        // Back and outside touches cannot close the dialog. Cancel sets the downloader's cancelled
        // flag and, as a dialog button, dismisses it, which resets inProgress.
        downloader.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_btn_update)
                .setView(layout)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> downloader.cancelled.set(true))
                .setOnDismissListener(dialog -> inProgress.set(false))
                .show();
        // The download runs off the main thread, in a thread named apk-update.
        new Thread(new UpdateTask(downloader, (byte) 0), "apk-update").start();
    }

    /** Deletes every file in cache/updates except the APK (and its partial) of versionCode. */
    public static void cleanup(Context context, int versionCode) {
        File[] files = new File(context.getCacheDir(), "updates").listFiles();
        // listFiles gives null when the folder is missing or cannot be listed, leaving nothing to
        // delete.
        if (files == null) {
            return;
        }
        // versionCode 42 keeps 42.apk and 42.apk.part; every other file is deleted.
        String keep = versionCode + ".apk";
        for (File file : files) {
            if (!file.getName().equals(keep) && !file.getName().equals(keep + ".part")) {
                file.delete();
            }
        }
    }

    /** The APK must be this app, at the offered version. */
    @SuppressWarnings("deprecation")
    public static boolean verifyApk(Context context, File apk, int versionCode) {
        // Null when the file cannot be read as a package, which fails the check.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        // Both the package name and the int versionCode must match this app's values.
        return info != null && context.getPackageName().equals(info.packageName) && info.versionCode == versionCode;
    }

    public static void openLink(Activity activity, String url) {
        try {
            // ACTION_VIEW lets the system pick an app to handle the URL.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No browser: nothing to open the page with.
        }
    }
}
