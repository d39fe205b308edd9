/*
 * Runs downloads as a started foreground service. Each start intent that carries a downloadUrl
 * becomes a SettingsSession task, which is added to the static queue H and then run by a
 * single-thread worker, so files download one after another. download sends a GET through HttpCall
 * and passes either the response or the IOException to an ObjectHolder. finishTask removes a task
 * from H and stops the service once H is empty. onCreate shares one MediaDownloader through its
 * static instance, and onDestroy flags the running call as cancelled and shuts the worker down.
 */
package lantevik.streambox.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.z4iptv.player.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lantevik.streambox.item.ItemVideoDownload;

import unnamed.AdLoaderFactory;
import unnamed.CompatUtils;
import unnamed.HttpCall;
import unnamed.LocalDatabase;
import unnamed.MediaDownloader;
import unnamed.ObjectHolder;
import unnamed.SettingsSession;
import unnamed.StreamUtils;

/**
 * Foreground download queue. START / ADD (from ApiClient.startDownload) queue a file; files are
 * fetched one at a time, written (encrypted) by downloadWriter, and the service stops when H is empty.
 */
public class DownloadService extends Service {

    /** The queued downloads, the running one first. */
    public static final List<SettingsSession> H = new ArrayList<>();

    /**
     * With a single thread, a newly queued download waits until the one running has finished.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    public MediaDownloader downloadWriter;
    /**
     * Volatile, because the worker thread sets it and onDestroy reads it on the main thread.
     */
    public volatile HttpCall currentCall;

    @Override
    public void onCreate() {
        super.onCreate();
        // An existing static instance is reused, but its context and dao are always reset to this
        // service's application context.
        downloadWriter = MediaDownloader.instance != null ? MediaDownloader.instance : new MediaDownloader();
        downloadWriter.context = getApplicationContext();
        downloadWriter.dao = new LocalDatabase(getApplicationContext());
        MediaDownloader.instance = downloadWriter;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without a downloadUrl, including a null intent, queue nothing. The service stops
        // only if no task is waiting.
        if (intent == null || intent.getStringExtra("downloadUrl") == null) {
            if (H.isEmpty()) stopSelf();
            return START_NOT_STICKY;
        }
        ItemVideoDownload item = (ItemVideoDownload) intent.getSerializableExtra("item");
        String fileName = intent.getStringExtra("file_name");
        // The stored temp name is the file name without its extension.
        item.setTempName(fileName.substring(0, fileName.length() - intent.getStringExtra("file_container").length()));
        SettingsSession task = new SettingsSession(item, intent.getStringExtra("downloadUrl"),
                intent.getStringExtra("file_path"), fileName);
        // Every access to H shown here locks on H, since this runs on the main thread while
        // finishTask may run elsewhere.
        synchronized (H) {
            H.add(task);
        }
        // Each start shows the foreground notification again, titled with the newest item's name.
        CompatUtils.startForegroundNotification(this, buildNotification(item.getName()));
        // The task was already added to H above, so it counts as queued while it waits for the
        // worker.
        worker.execute(() -> download(task, item));
        return START_NOT_STICKY;
    }

    private void download(SettingsSession task, ItemVideoDownload item) {
        SettingsSession request = new SettingsSession((byte) 7);
        request.setStreamUrl((String) task.preferences);
        request.setMethod("GET", null);
        // Kept in currentCall so that onDestroy can mark it cancelled.
        currentCall = new HttpCall(StreamUtils.httpClient, new AdLoaderFactory(request));
        ObjectHolder callback = new ObjectHolder(task, this, (byte) 9);
        try {
            // execute blocks the worker thread until the server responds. Only an IOException goes
            // to onDownloadError.
            callback.finishDownload(currentCall.execute());
        } catch (IOException e) {
            callback.onDownloadError(e);
        }
    }

    /** Called once per download, done or failed: drops it from the queue and stops when none is left. */
    public void finishTask(SettingsSession task) {
        boolean empty;
        // The removal and the emptiness check happen under one lock, so empty reflects the queue
        // right after this task left it.
        synchronized (H) {
            H.remove(task);
            empty = H.isEmpty();
        }
        if (empty) {
            // Passing true removes the ongoing notification along with the foreground state.
            stopForeground(true);
            stopSelf();
        }
    }

    private Notification buildNotification(String title) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 26 a notification needs a channel. Here it is created only if it is missing,
        // with low importance. Both builders show an ongoing notification with an indeterminate
        // progress bar.
        if (Build.VERSION.SDK_INT >= 26) {
            if (manager.getNotificationChannel("z4_service") == null) {
                manager.createNotificationChannel(new NotificationChannel("z4_service", getString(R.string._downloads),
                        NotificationManager.IMPORTANCE_LOW));
            }
            return new Notification.Builder(this, "z4_service").setSmallIcon(R.drawable.ic_file_download)
                    .setContentTitle(title).setProgress(0, 0, true).setOngoing(true).build();
        }
        return new Notification.Builder(this).setSmallIcon(R.drawable.ic_file_download)
                .setContentTitle(title).setProgress(0, 0, true).setOngoing(true).build();
    }

    @Override
    public void onDestroy() {
        // The volatile field is read once, so the null check and the flag both apply to the same
        // call.
        HttpCall call = currentCall;
        if (call != null) call.canceled = true;
        // shutdownNow interrupts the running task and drops downloads still waiting in the
        // executor.
        worker.shutdownNow();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service is only started.
        return null;
    }
}
