package unnamed;

/** Receives a source's signals: one onSubscribe, then items, then at most one terminal signal. */
public interface DownstreamSubscriber {
    void onSubscribe(UpstreamSubscription s);

    void onNext(Object t);

    void onError(Throwable t);

    void onComplete();
}
