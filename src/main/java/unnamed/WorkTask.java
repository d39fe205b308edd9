/*
 * Runnable whose run() dispatches on kind. Kind 0 writes through a sink, reporting failures. Kind
 * 1 runs doWork and completes a HostRef with DONE or a Failure. Kind 2 runs inside an attached
 * ScopedContext and then restores the previous one. Any other kind runs doLocked under a
 * NotificationCanceller's lock. A subclass must override the hook for its kind, since the base
 * versions throw. The static cancelWork marks a work id and everything depending on it as
 * cancelled, removes and stops its runner, and tells every scheduler.
 */
package unnamed;

import android.os.Handler;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public abstract class WorkTask implements Runnable {

    public final byte kind;
    public final Object payload;

    public WorkTask() {
        // The default kind 1 creates its own HostRef to complete.
        kind = 1;
        payload = new HostRef((byte) 1);
    }

    public WorkTask(Object obj, byte b) {
        kind = b;
        payload = obj;
    }

    public static void cancelWork(WorkManagerHandle manager, String str) {
        WorkDatabase workDatabase = manager.database;
        WorkSpecDao specs = workDatabase.workSpecDao();
        DependencyDao dependencies = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList();
        linkedList.add(str);
        // Breadth-first over dependents. Example: A has dependents B and C, and B has D, so the
        // order is A, B, C, D. With no visited set, work reachable along two paths is handled
        // twice.
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            WorkInfo.State e = specs.getState(str2);
            // Work already succeeded or failed keeps that state.
            if (e != WorkInfo.State.SUCCEEDED && e != WorkInfo.State.FAILED) {
                specs.setState(WorkInfo.State.CANCELLED, str2);
            }
            linkedList.addAll(dependencies.getDependentWorkIds(str2));
        }
        Object obj = manager.processor.lock;
        WorkRunner cancelled;
        boolean wasActive;
        // Under the processor lock, the id is recorded as cancelled and taken from the active
        // runners, or else from the queued ones. Its runsById entry is dropped only when a runner
        // was found.
        synchronized (obj) {
            WorkLogger.get().log(PlayerListener.TAG, "Processor cancelling " + str);
            manager.processor.cancelledIds.add(str);
            WorkRunner runner = (WorkRunner) manager.processor.activeRunners.remove(str);
            wasActive = runner != null;

            if (runner == null) {
                runner = (WorkRunner) manager.processor.queuedRunners.remove(str);
            }
            cancelled = runner;
            if (runner != null) {
                manager.processor.runsById.remove(str);
            }
        }
        // Stopping happens outside the lock, and cancelled may be null.
        PlayerListener.stopRunner(str, cancelled);
        // onActiveRemoved runs only if the runner was active, not merely queued.
        if (wasActive) {
            manager.processor.onActiveRemoved();
        }
        Iterator it = ((List) manager.schedulers).iterator();
        while (it.hasNext()) {
            ((WorkScheduler) it.next()).cancel(str);
        }
    }

    @Override
    public final void run() {
        byte b = kind;
        Object obj = payload;
        switch (b) {
            case 0:
                SinkWriter writer = (SinkWriter) obj;
                try {
                    // A missing sink raises an IOException that is reported through the same path
                    // as write failures.
                    if (writer.sink == null) {
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                    doWrite();
                    return;
                } catch (Exception e) {
                    writer.errorHandler.reportError(e);
                    return;
                }
            case 1:
                HostRef future = (HostRef) obj;
                try {
                    doWork();
                    future.complete(HostRef.DONE);
                    return;
                } catch (Throwable error) {
                    future.complete(new Failure(error));
                    return;
                }
            case 2:
                ScopedContext scopedContext = (ScopedContext) obj;
                // attach returns the previous context, and the finally block restores it even if
                // runInContext throws.
                ScopedContext previous = scopedContext.attach();
                try {
                    runInContext();
                    return;
                } finally {
                    scopedContext.detach(previous);
                }
            default:
                NotificationCanceller notificationCanceller = (NotificationCanceller) obj;
                ReentrantLock reentrantLock;

                reentrantLock = notificationCanceller.lock;
                reentrantLock.lock();
                try {
                    // Thread.interrupted also clears the interrupt flag, so an interrupted thread
                    // skips doLocked once.
                    if (!Thread.interrupted()) {
                        doLocked();
                    }
                    return;
                } catch (RuntimeException e) {
                    Handler jsonHandler = notificationCanceller.client.handler;
                    jsonHandler.sendMessage(jsonHandler.obtainMessage(2, e));
                    return;
                } finally {
                    reentrantLock.unlock();
                }
        }
    }

    public void doWork() {
        throw new UnsupportedOperationException();
    }

    public void doLocked() {
        throw new UnsupportedOperationException();
    }

    /**
     * Abstract, so every subclass must define it, even one whose kind never calls it.
     */
    public abstract void doWrite() throws IOException;

    public void runInContext() {
        throw new UnsupportedOperationException();
    }
}
