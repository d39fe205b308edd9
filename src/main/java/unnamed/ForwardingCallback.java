/*
 * Forwards ad and video events to an optional delegate and reports load outcomes to an optional
 * session handler, each only while that target is non-null. Every override is synchronized on this
 * object, as is setDelegate, so replacing a target cannot interleave with a forward in progress.
 * Failures that carry a message or metadata are posted to the handler only while its flag1 is
 * false, and posting sets it. A successful load also completes the handler's secondary future with
 * null. Channel events are ignored.
 */
package unnamed;

public final class ForwardingCallback extends AdListenerStub implements SessionListener {
    /**
     * Receives load errors and load completion; null means they are dropped.
     */
    public ApiClient sessionHandler;
    /**
     * Receives every forwarded event; null means they are dropped.
     */
    public AdEventListener delegate;

    @Override
    public final synchronized void onClickData(ClickInfo clickData) {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onClickData(clickData);
        }
    }

    @Override
    public final synchronized void onLoadFailed(int status) {
        // This path calls reportError and neither checks nor sets flag1.
        ApiClient chanInitHandler = this.sessionHandler;
        if (chanInitHandler != null) {
            chanInitHandler.reportError(status);
        }
    }

    @Override
    public final synchronized void onItemReceived(ItemInfo item) {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onItemReceived(item);
        }
    }

    @Override
    public final synchronized void onChannelEvent(ChannelField channelField, String channelId) {
    }

    @Override
    public final synchronized void onVideoStarted() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onVideoStarted();
        }
    }

    @Override
    public final synchronized void onIndexChanged(int index) {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onIndexChanged(index);
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final synchronized void onLoadFailedWithMessage(int errorCode, String errorMessage) {
        ApiClient chanInitHandler = this.sessionHandler;
        if (chanInitHandler != null) {
            // Checking and setting flag1 under the handler's own lock means only the first of
            // several failure calls posts an event.
            synchronized (chanInitHandler) {
                if (!chanInitHandler.flag1) {
                    chanInitHandler.flag1 = true;
                    String message = errorMessage;
                    // With no message given, one is looked up from the error code and the source
                    // of the handler's primary holder.
                    if (message == null) {
                        message = ErrorMessages.messageFor(errorCode, ((CallbackHolder)chanInitHandler.primary).source);
                    }
                    chanInitHandler.postEvent(new AdMetadata(errorCode, message, "undefined", null, null));
                }
            }
        }
    }

    @Override
    public final synchronized void onErrorMessage(String error) {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onErrorMessage(error);
        }
    }

    @Override
    public final synchronized void onAdOpened() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final synchronized void onVideoPaused() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onVideoPaused();
        }
    }

    @Override
    public final synchronized void onMetadata(AdMetadata adMetadata) {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onMetadata(adMetadata);
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void onAdLoaded() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLoaded();
        }
        // After the delegate is told, the handler's secondary future is completed with null under
        // the handler's lock.
        ApiClient chanInitHandler = this.sessionHandler;
        if (chanInitHandler != null) {
            synchronized (chanInitHandler) {
                ((ResultFuture) chanInitHandler.secondary).complete(null);
            }
        }
    }

    /**
     * Not synchronized itself; onAdShown takes the lock.
     */
    public final void onShown() {
        onAdShown();
    }

    /**
     * Goes through onLoadFailedWithMessage, so the same flag1 rule applies.
     */
    public final void onError(int errorCode, String errorMessage) {
        onLoadFailedWithMessage(errorCode, errorMessage);
    }

    public final synchronized void setDelegate(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void onAdImpression() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final synchronized void onVideoPlayed() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onVideoPlayed();
        }
    }

    @Override
    public final synchronized void onVideoEnded() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onVideoEnded();
        }
    }

    @Override
    public final synchronized void onVideoCompleted() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onVideoCompleted();
        }
    }

    @Override
    public final synchronized void setSessionHandler(ApiClient chanInitHandler) {
        this.sessionHandler = chanInitHandler;
    }

    @Override
    public final synchronized void onAdShown() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public final synchronized void onLoadFailedWithMetadata(AdMetadata adMetadata) {
        ApiClient chanInitHandler = this.sessionHandler;
        if (chanInitHandler != null) {
            synchronized (chanInitHandler) {
                // Same rule as onLoadFailedWithMessage, but the metadata is posted as given.
                if (!chanInitHandler.flag1) {
                    chanInitHandler.flag1 = true;
                    chanInitHandler.postEvent(adMetadata);
                }
            }
        }
    }

    @Override
    public final synchronized void onAppEvent(String loggingThreshold, String message) {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAppEvent(loggingThreshold, message);
        }
    }
}
