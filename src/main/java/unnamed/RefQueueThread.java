/*
 * Runs one of three jobs, fixed by the constructor in the mode field. Mode 0 polls a
 * ReferenceQueue and reports each enqueued TrackedReference to a MainThreadHandler. Mode 1 hands a
 * string to a new ContextWorker, and mode 2 runs a runnable after applying a factory's priority.
 * Only the reference-queue constructor marks the thread as a daemon and names it. target and
 * payload hold different types in each mode, and run casts them to match.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.os.Process;

import java.lang.ref.ReferenceQueue;

/**
 * Background thread with one of three roles chosen by the constructor: draining a reference queue,
 * running a context task, or running a runnable at a given priority.
 */
public final class RefQueueThread extends Thread {
    public final byte mode;
    public final Object target;
    public final Object payload;

    public RefQueueThread(ReferenceQueue referenceQueue, MainThreadHandler mainThreadHandler) {
        mode = 0;
        this.target = referenceQueue;
        this.payload = mainThreadHandler;
        setDaemon(true);
        setName("Picasso-refQueue");
    }

    public RefQueueThread(PriorityThreadFactory factory, Runnable runnable, String str, Runnable r) {
        super(runnable, str);
        mode = 2;
        target = r;
        payload = factory;
    }

    public RefQueueThread(WorkerSource source, Context context, String str) {
        mode = 1;
        this.target = context;
        this.payload = str;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        switch (this.mode) {
            case 0:
                MainThreadHandler handler = (MainThreadHandler) payload;
                // 10 is Android's background priority, which keeps this polling below interactive
                // threads.
                Process.setThreadPriority(10);
                try {
                    while (true) {
                        // The one-second timeout returns null when nothing is enqueued, and the
                        // unused message is then recycled instead of sent. Each reference that is
                        // found sends a message with what set to 3 and the reference's owner as
                        // obj.
                        TrackedReference ref = (TrackedReference) ((ReferenceQueue) target).remove(1000);
                        Message obtainMessage = handler.obtainMessage();
                        if (ref != null) {
                            obtainMessage.what = 3;
                            obtainMessage.obj = ref.owner;
                            handler.sendMessage(obtainMessage);
                        } else {
                            obtainMessage.recycle();
                        }
                    }
                } catch (InterruptedException unused) {
                } catch (Exception e) {
                    // Any other exception stops polling and posts the exception inside a
                    // DelayedPlay, for example a ClassCastException from an entry that is not a
                    // TrackedReference. An interrupt stops polling silently.
                    handler.post(new DelayedPlay(e, (byte) 19));
                }
                return;
            case 1:
                new ContextWorker((Context) target, null).process((String) payload, null);
                return;
            default:
                // Runs r, the fourth constructor argument, after setting the priority stored in
                // the factory.
                Process.setThreadPriority(((PriorityThreadFactory) payload).priority);
                ((Runnable) target).run();
                return;
        }
    }
}
