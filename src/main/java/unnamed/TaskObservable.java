/*
 * Completion-only source chosen by the mode byte: mode 1 runs a CallableAction, mode 0 runs an
 * ActionRunnable, and any other mode subscribes the wrapped SourceHolder through a DispatchHolder.
 * In modes 0 and 1 the observer first receives a disposable, then the action runs, and the
 * observer gets onComplete or onError unless it has disposed in the meantime.
 */
package unnamed;

public final class TaskObservable extends BaseSource {
    public final byte mode;
    public final Object callback;

    public TaskObservable(Object callback, byte mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void subscribeActual(ResultListener observer) {
        Runnable scheduler;
        SchedulerDisposable disposable;

        switch (mode) {
            case 1:
                scheduler = VolumeUtils.SCHEDULER;
                disposable = new SchedulerDisposable(scheduler);
                // Handed over before the action runs, so the observer can dispose while the action
                // is still running.
                observer.onResult(disposable);
                try {
                    ((CallableAction) callback).call();
                } catch (Throwable e) {
                    // Every throwable goes to QrCodeEncoder.throwIfFatal before it is delivered
                    // anywhere.
                    QrCodeEncoder.throwIfFatal(e);
                    // A disposed observer gets no error; the throwable goes to RxErrorReporter
                    // instead.
                    if (!disposable.isDisposed()) {
                        observer.onError(e);
                    } else {
                        RxErrorReporter.report(e);
                    }
                    return;
                }
                // Completion is signalled only when the action did not throw and the observer has
                // not disposed.
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
                break;
            case 0:
                scheduler = VolumeUtils.SCHEDULER;
                disposable = new SchedulerDisposable(scheduler);
                observer.onResult(disposable);
                try {
                    ((ActionRunnable) callback).run();
                } catch (Throwable e) {
                    QrCodeEncoder.throwIfFatal(e);
                    if (!disposable.isDisposed()) {
                        observer.onError(e);
                    } else {
                        RxErrorReporter.report(e);
                    }
                    return;
                }
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
                break;
            default:
                ((SourceHolder) callback).subscribe(new DispatchHolder(this, observer));
                break;
        }
    }
}
