/*
 * Subscribes a downstream subscriber either through a SourceProvider (kind 0) or to an array of
 * sources (any other kind), combining their outputs through a CombineSubscriber when the array
 * does not hold exactly one source.
 */
package unnamed;

public final class SourceSubscription extends ReactiveSource {
    public final byte kind;
    public final Object sources;
    public final Object arg;

    public SourceSubscription(Object sources, Object arg, byte type) {
        this.kind = type;
        this.sources = sources;
        this.arg = arg;
    }

    @Override
    public final void subscribeActual(SubscriberHandle subscriber) {
        byte type = this.kind;
        Object argument = this.arg;
        Object source = this.sources;
        switch (type) {
            case 0:
                ((SourceProvider) source).register(new SubscriberWrapper(subscriber, (SourceArg) argument, (byte) 1));
                return;
            default: {
                ReactiveSource[] sourceArray = (ReactiveSource[]) source;
                int length = sourceArray.length;
                if (length != 1) {
                    CombineSubscriber combiner = new CombineSubscriber(subscriber, length, (FileOpener) argument);
                    subscriber.onSubscribe(combiner);

                    // Stop subscribing once the combiner has been disposed
                    for (int i = 0; i < length && combiner.get() > 0; ++i) {
                        ReactiveSource current = sourceArray[i];
                        if (current == null) {
                            NullPointerException error = new NullPointerException("One of the sources is null");
                            // getAndSet(0) lets only the first terminating path act: it cancels
                            // the other inner subscribers and sends the error downstream; if the
                            // combiner was already at zero, the error goes to
                            // AnimatorFactory.reportError instead.
                            if (combiner.getAndSet(0) > 0) {
                                combiner.cancelOthers(i);
                                combiner.downstream.onError(error);
                            } else {
                                AnimatorFactory.reportError(error);
                            }

                            return;
                        }

                        // Source i is paired with the combiner's inner subscriber at the same
                        // index.
                        current.subscribe(combiner.innerSubscribers[i]);
                    }

                    return;
                }

                // A single source bypasses the combiner and is subscribed through a
                // ForwardingSubscriber.
                sourceArray[0].subscribe(new ForwardingSubscriber(subscriber, new TaggedHolder(this, (byte) 24), (byte) 1));
                return;
            }
        }
    }
}
