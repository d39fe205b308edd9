/*
 * Runnable for an ApkDownloader whose type byte selects the work: type 0 fetches and checks the
 * update APK, and other types show the checking-file message in the updater's text view. Type 0
 * reuses a cached APK in the cache's updates folder if its size and hash match, and otherwise
 * downloads through a .part file. It then verifies the APK and posts one result code to
 * ApkUpdater.handler. Status messages are posted as new UpdateTask instances wrapped in
 * PostAction.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.z4iptv.player.R;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicBoolean;

import lantevik.streambox.utils.update.ApkUpdater;

public final class UpdateTask implements Runnable {

    public final byte type;
    public final ApkDownloader updater;

    public UpdateTask(ApkDownloader updater, byte type) {
        this.type = type;
        this.updater = updater;
    }

    @Override
    public final void run() {
        byte type = this.type;
        ApkDownloader updater = this.updater;
        switch (type) {
            case 0:
                AtomicBoolean cancelled = updater.cancelled;
                Context context = updater.appContext;
                AppVersionInfo config = updater.config;
                int versionCode = config.versionCode;
                File apkFile = null;
                int result;
                try {
                    File cacheDir = context.getCacheDir();
                    File updatesDir = new File(cacheDir, "updates");
                    // If the folder is missing and mkdirs fails, the outer catch takes over and
                    // the result is 1, or 2 if cancelled.
                    if (!updatesDir.isDirectory()) {
                        if (!updatesDir.mkdirs()) {
                            throw new IOException("no cache dir");
                        }
                    }
                    ApkUpdater.cleanup(context, versionCode);
                    // Files are named after the version code, e.g. 42.apk and 42.apk.part.
                    String apkName = "" + versionCode + ".apk";
                    apkFile = new File(updatesDir, apkName);
                    String partName = "" + versionCode + ".apk" + ".part";
                    File partFile = new File(updatesDir, partName);
                    if (apkFile.isFile()) {
                        UpdateTask statusTask = new UpdateTask(updater, (byte) 1);
                        // Shows the checking message before the hash work starts.
                        ApkUpdater.handler.post(new PostAction(updater, statusTask, (byte) 4));
                        String expectedHash = config.checksum;
                        long expectedSize = config.fileSize;
                        boolean valid = false;
                        // An existing file is reused only if its size and hash match.
                        try {
                            // A non-positive expected size skips the size test. Only a size match
                            // goes on to hash the whole file.
                            boolean sizeMatches = apkFile.isFile() && (expectedSize <= 0L || apkFile.length() == expectedSize);
                            if (sizeMatches) {
                                MessageDigest digest = DigestHelper.newDigest();
                                long length = apkFile.length();
                                DigestHelper.feedDigest(apkFile, length, digest);
                                byte[] hash = digest.digest();
                                String hex = DigestHelper.toHex(hash);
                                boolean matches = DigestHelper.hashMatches(hex, expectedHash);
                                if (matches) valid = true;
                            }
                        } catch (Exception ignored) {

                        }
                        // Any failure while hashing leaves valid false, so the cached file is
                        // deleted and downloaded again.
                        if (!valid && apkFile.exists()) {
                            apkFile.delete();
                        }
                        if (!valid) {
                            // Both the part file and the final file are handed to download. Its
                            // return code becomes the result, and 0 is treated as success below.
                            result = updater.download(partFile, apkFile);
                        } else {
                            // A cached file that matches counts as success without a download.
                            result = 0;
                        }
                    } else {
                        result = updater.download(partFile, apkFile);
                    }
                    // A successful result is verified unless the task was cancelled meanwhile. A
                    // failed verification deletes the file and gives 3.
                    if (result == 0) {
                        boolean wasCancelled = cancelled.get();
                        if (!wasCancelled) {
                            UpdateTask checkTask = new UpdateTask(updater, (byte) 2);
                            ApkUpdater.handler.post(new PostAction(updater, checkTask, (byte) 4));
                            boolean verified = ApkUpdater.verifyApk(context, apkFile, versionCode);
                            if (!verified) {
                                apkFile.delete();
                                result = 3;
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // An exception gives 2 if the task was cancelled and 1 otherwise.
                    result = cancelled.get() ? 2 : 1;
                }
                int finalResult;
                // Cancellation overrides every other outcome, so even a verified file reports 2
                // once cancelled.
                if (!cancelled.get()) {
                    finalResult = result;
                } else {
                    finalResult = 2;
                }
                // apkFile is still null if the exception came before it was assigned. The result
                // task is posted whatever the outcome.
                ApkUpdater.handler.post(new DownloadResultTask(updater, finalResult, apkFile, (byte) 1));
                break;
            case 1: {
                String message = updater.appContext.getString(R.string.update_checking_file);
                TextView textView = updater.messageView;
                // If no view is attached, the message is dropped.
                if (textView != null) {
                    textView.setText(message);
                }
                break;
            }
            default: {
                String message = updater.appContext.getString(R.string.update_checking_file);
                TextView textView = updater.messageView;
                if (textView != null) {
                    textView.setText(message);
                }
                break;
            }
        }
    }
}
