package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.z4iptv.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLHandshakeException;

import lantevik.streambox.utils.update.ApkUpdater;

/**
 * Downloads the updated APK to success path, verifies the hash, then renames
 * success path -> final path.
 *
 *  - Hard byte ceiling = declared size from the update info.
 *  - Hash verified before promotion.
 *  - Primary URL tried first; fallback URL tried only on a TLS handshake failure.
 *  - Range-resume when a partial download exists from a prior interrupted attempt.
 *  - successPath deleted on size violation or hash mismatch.
 *
 * Result codes: 0 success, 2 cancelled, 3 size or hash mismatch, 4 not enough disk space.
 */
public  final class ApkDownloader {
    public final Context appContext;
    public final WeakReference<Activity> activityRef;
    public final AppVersionInfo config;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public volatile HttpCall call;            // volatile: the current request may be read from another thread
    public AlertDialog dialog;
    public ProgressBar progressBar;
    public TextView messageView;
    public long lastProgressUpdate = 0L;

    public ApkDownloader(Activity activity, AppVersionInfo config) {
        this.activityRef = new WeakReference<>(activity);
        this.appContext = activity.getApplicationContext();
        this.config = config;
    }

    /** Blocking; safe to call from a worker thread only. */
    public final int download(File successPath, File finalPath) throws IOException {
        long declaredSize = config.size;

        // A partial file larger than the declared size cannot be resumed.
        long resumeFrom = successPath.isFile() ? successPath.length() : 0L;
        if (resumeFrom > declaredSize) {
            successPath.delete();
            resumeFrom = 0L;
        }

        // Disk preflight: remaining bytes + 8 MB slack.
        File parentDir = successPath.getParentFile();
        if (parentDir != null) {
            long required = declaredSize - resumeFrom + (8 * 1024 * 1024);
            if (parentDir.getUsableSpace() < required) return 4;
        }

        // Try primary then fallback. Stop-at-first-success.
        String[] urls = config.fallbackUrl.isEmpty()
                ? new String[]{ config.url }
                : new String[]{ config.url, config.fallbackUrl };

        HttpClientBuilder builder = StreamUtils.httpClient.newBuilder();
        builder.timeout(30, TimeUnit.SECONDS);
        builder.followRedirects = true;
        HttpClient client = new HttpClient(builder);

        IOException lastError = null;

        for (int attempt = 0; attempt < urls.length; attempt++) {
            try {
                int r = downloadFrom(client, urls[attempt], successPath, finalPath);
                return r;
            } catch (IOException e) {
                lastError = e;
                Throwable t = e;
                boolean tlsFail = false;
                while (t != null) {
                    if (t instanceof SSLHandshakeException) { tlsFail = true; break; }
                    t = t.getCause();
                }
                // Only a TLS handshake failure moves on to the next URL.
                if (tlsFail && attempt + 1 < urls.length && !cancelled.get()) {
                    continue;
                }
                throw lastError;
            }
        }
        throw lastError != null ? lastError : new IOException("no url");
    }

    /** Single attempt against a single URL, with byte-range resume support. */
    public final int downloadFrom(HttpClient client, String url,
                                    File successPath, File finalPath) throws IOException {
        long declaredSize = config.size;

        for (int tries = 0; tries < 2; tries++) {
            long resumeFrom = successPath.isFile() ? successPath.length() : 0L;

            // Running digest, seeded with already-on-disk bytes.
            MessageDigest digest = DigestHelper.newDigest();

            SettingsSession r = new SettingsSession((byte) 7);
            r.setStreamUrl(url);
            r.setHeader("User-Agent", "SamplePlayer-ApkUpdater/1");
            if (resumeFrom > 0L) r.setHeader("Range", "bytes=" + resumeFrom + "-");

            AdLoaderFactory loaderFactory = new AdLoaderFactory(r);
            HttpCall current = new HttpCall(client, loaderFactory);
            call = current;

            if (cancelled.get()) { return 2; }

            Response fw = current.execute();
            try {
                int status = fw.code;
                boolean append;
                long startFrom;

                if (status == 206 && resumeFrom > 0L) {
                    // Verify Content-Range starts where we asked.
                    String cr = fw.headers.get("Content-Range");
                    if (cr == null) cr = "";
                    if (!cr.trim().toLowerCase(Locale.ROOT).startsWith("bytes " + resumeFrom + "-")) {
                        // Mismatched Content-Range; restart fresh.
                        successPath.delete();
                        continue;
                    }
                    append = true;
                    startFrom = resumeFrom;
                    // Feed the existing prefix into the digest so verify-hash covers it too.
                    DigestHelper.feedDigest(successPath, resumeFrom, digest);
                } else if (status == 200) {
                    append = false;
                    startFrom = 0L;
                } else if (status == 416 && resumeFrom > 0) {
                    // Range not satisfiable; restart from scratch.
                    successPath.delete();
                    continue;
                } else {
                    throw new IOException("HTTP " + status);
                }

                ResponseBody body = fw.body;
                if (body == null) throw new IOException("empty body");

                final int BUFFER_SIZE = 64 * 1024;
                long total = startFrom;

                try (InputStream in  = body.source().inputStream();
                     FileOutputStream out = new FileOutputStream(successPath, append)) {

                    byte[] buf = new byte[BUFFER_SIZE];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (cancelled.get()) { return 2; }
                        total += n;
                        if (total > declaredSize) {
                            out.close();
                            successPath.delete();
                            return 3;
                        }
                        out.write(buf, 0, n);
                        digest.update(buf, 0, n);
                        publishProgress(total);
                    }
                    out.getFD().sync();
                }

                if (total != declaredSize) {
                    // Fewer bytes than declared.
                    throw new IOException("short download " + total + "" + declaredSize);
                }

                // Hash check.
                String hex = DigestHelper.toHex(digest.digest());
                if (!DigestHelper.hashMatches(hex, config.expectedHash)) {
                    successPath.delete();
                    return 3;
                }

                // Promote to the final path.
                if (finalPath.exists()) finalPath.delete();
                if (!successPath.renameTo(finalPath)) {
                    throw new IOException("rename failed");
                }
                return 0;
            } finally {
                fw.close();
            }
        }
        // Both tries had to restart the download.
        BufferUtils.warn("range not honoured");
        throw new IOException("range not honoured");
    }

    public final void publishProgress(long downloaded) {
        final long total = config.size;
        long now = System.currentTimeMillis();
        if (now - lastProgressUpdate < 250 && downloaded < total) return;
        lastProgressUpdate = now;

        final int percent = (int) Math.min(1000, downloaded * 1000L / Math.max(1L, total));
        final String msg = appContext.getString(
                R.string.update_progress,
                percent / 10,
                String.format(Locale.US, "", downloaded / (1024f * 1024f)),
                String.format(Locale.US, "", total / (1024f * 1024f)));

        ProgressRunnable progress = new ProgressRunnable(this, percent, msg, (byte) 2);
        ApkUpdater.mainHandler.post(new PostAction(this, progress, (byte) 4));
    }
}
