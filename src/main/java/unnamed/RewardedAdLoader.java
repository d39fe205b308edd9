/*
 * Loader for a rewarded ad that obtains the ad object either from a creator loaded from a remote
 * module over Binder or from a supplied creator delegate, wrapping the context in a SessionTarget
 * on both paths. Loading and remote call failures are logged and turned into a null result instead
 * of being thrown.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Retrieves a rewarded ad.
 */
public final class RewardedAdLoader extends AdLoaderBase {

    public final Context context;
    public final String adUnitId;
    public final AdRequestInfo adRequest;
    /**
     * Runs each task at once on the calling thread.
     */
    public final java.util.concurrent.Executor executor = Runnable::run;
    public final java.util.concurrent.ConcurrentLinkedQueue<RewardedComponent> adResult = new java.util.concurrent.ConcurrentLinkedQueue<>();
    public RewardListener rewardListener;
    public EventSink eventSink;

    public RewardedAdLoader(AdLoaderFactory factory, Context context, String adUnitId, AdRequestInfo adRequest) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
    }

    /**
     * Reports the ad format and returns an empty result.
     */
    @Override
    public final Object createPlaceholder() {
        AdLoaderFactory.reportAdFormat(context, "rewarded");
        return new RewardedAdResult();
    }

    /**
     * Loads a rewarded ad through the remote ad creator.
     */
    @Override
    public final Object loadAd() {
        String adUnitId = this.adUnitId;
        AdRequestInfo adRequest = this.adRequest;
        Context context = this.context;
        SessionTarget wrappedContext = new SessionTarget(context);

        try {
            RewardedAdCreatorProxy adCreator;
            try {
                // The creator is instantiated by class name from the remote module; a null binder
                // leaves adCreator null.
                IBinder creatorBinder = (IBinder) RemoteModuleLoader.load(context).instantiate("com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl");
                if (creatorBinder == null) {
                    adCreator = null;
                } else {
                    // queryLocalInterface returns the in-process object when the creator lives in
                    // this process; otherwise calls go through a new proxy over the raw binder.
                    IInterface creatorInterface = creatorBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
                    adCreator = creatorInterface instanceof RewardedAdCreatorProxy
                            ? (RewardedAdCreatorProxy) creatorInterface
                            : new RewardedAdCreatorProxy(creatorBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator", (byte) 3);
                }
            } catch (Exception e) {
                // Failures while loading the creator are reported like remote call failures
                throw new WrappedException2(e);
            }
            IBinder adLoaderBinder = adCreator.newRewardedAd(wrappedContext, adUnitId, adRequest);
            if (adLoaderBinder == null) {
                return null;
            }
            IInterface localInterface = adLoaderBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
            // As with the creator, a local implementation is used directly and a remote one is
            // wrapped in RewardedAdProxy.
            return (localInterface instanceof RewardedAdInterface) ? (RewardedAdInterface) localInterface : new RewardedAdProxy(adLoaderBinder);
        } catch (WrappedException2 | RemoteException e) {
            ConnectionUtils.logWarning("#007 Could not call remote method.", e);
            return null;
        }
    }

    @Override
    public final Object loadAdWithProxy(AdCreatorDelegate adCreatorDelegate) {
        SessionTarget wrappedContext = new SessionTarget(this.context);
        AdRequestInfo adRequest = this.adRequest;
        // The delegate path skips the Binder lookups and passes a fixed numeric argument along
        // with the wrapped context, unit id and request.
        return adCreatorDelegate.createRewardedAd(wrappedContext, this.adUnitId, adRequest, 254380000);
    }

    public RewardedComponent buildComponent(RewardedRequest request) {
        // Each call returns a new RewardedComponent whatever the request holds.
        return new RewardedComponent();
    }
}
