// Stand-in for the Google Mobile Ads SDK's initialisation state; initFuture completes once it is initialised.
package unnamed;

public final class InitState {
    public PendingFuture initFuture;
}
