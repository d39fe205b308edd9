/*
 * Relays ad lifecycle callbacks for a NativeAdData to up to three targets held in public fields:
 * an AdManager (rendering, tracking, completion and close callbacks), an ApiClient (error reports
 * and result setting) and a SessionManager (logging and submitting load tasks). Every callback is
 * synchronized on this forwarder and does nothing when its target field is null, so events that
 * arrive before the fields are assigned are dropped. Only onAdShown passes the originator on;
 * elsewhere the event method alone decides the action.
 */
package unnamed;

final public class AdEventForwarder extends AdListenerBase implements AdListener {

    /**
     * Supplies the callback holder, request, resources and executor for the failure log and the
     * request path; it is assigned directly since there is no setter for it.
     */
    public SessionManager initHolder;

    public ApiClient mediationListener;

    public AdManager adManager;

    @Override
    public synchronized void onAdLoaded(NativeAdData originator) {
        if (adManager != null) {
            adManager.renderer.show();
        }
    }

    @Override
    public synchronized void onAdShown(NativeAdData originator) {
        if (adManager != null) {
            adManager.onAdShown(originator);
        }
    }

    @Override
    public synchronized void onAdStarted(NativeAdData originator) {
        if (adManager != null) {
            adManager.tracker.onStarted();
        }
    }

    @Override
    public synchronized void onAdCompleted(NativeAdData originator) {
        if (adManager != null) {
            adManager.callbacks.notifyEvent(AdEventType.COMPLETED);
        }
    }

    @Override
    public synchronized void onAdFetched(NativeAdData originator) {
        if (adManager != null) {
            // A fetch event starts a load on the manager's loader instead of notifying a callback.
            adManager.loader.load();
        }
    }

    @Override
    public synchronized void onAdFailedToLoad(NativeAdData originator, int error) {
        if (mediationListener != null) {
            mediationListener.reportError(error);
        }
    }

    @Override
    public synchronized void onAdFailedToShow(NativeAdData originator, int error) {
        if (initHolder != null) {
            AdLogger.log("Fail to initialize adapter "
                    + ((CallbackHolder) initHolder.callbackHolder).adapterName);
        }
    }

    @Override
    public synchronized void onAdOpened(NativeAdData originator) {
        if (mediationListener != null) {
            // Locks the listener after this forwarder is already locked, so the lock order is
            // forwarder then listener; code taking them in the opposite order could deadlock.
            synchronized (mediationListener) {
                ((SettableResult) mediationListener.resultHolder).set(null);
            }
        }
    }

    @Override
    public synchronized void onAdClosed(NativeAdData originator) {
        if (adManager != null) {
            adManager.callbacks.notifyClosed();
        }
    }

    @Override
    public synchronized void onAdClicked(NativeAdData originator) {
        if (adManager != null) {
            // A click clears the tracker's ad by passing null, while a metadata change below
            // installs the new metadata.
            adManager.tracker.setAd(null);
        }
    }

    @Override
    public synchronized void onAdMetadataChanged(NativeAdData originator, AdMetadata metaData) {
        if (adManager != null) {
            adManager.tracker.setAd(metaData);
        }
    }

    @Override
    public synchronized void onAdRequested(NativeAdData originator) {
        if (initHolder != null) {

            CallbackHolder callbacks = (CallbackHolder) initHolder.callbackHolder;
            AdRequestInfo request = (AdRequestInfo) initHolder.adRequest;
            ResourcePair resources = (ResourcePair) initHolder.resourcePair;

            // Gathers the session's resources, request and callbacks into a new task and hands it
            // to the session's executor; the byte 24 is passed to the task unchanged.
            AdLoadTask task = (new AdLoadTask(resources, request, callbacks, (byte) 24));
            ((ExecutorHolder) initHolder.executorHolder).executor.execute(task);
        }
    }

    @Override
    public synchronized void setMediationListener(ApiClient mediationListener) {
        this.mediationListener = mediationListener;
    }
}
