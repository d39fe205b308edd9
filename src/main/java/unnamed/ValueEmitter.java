/*
 * Emits one fixed value. call returns it directly, and subscribe hands the observer a subscription
 * before running it on the calling thread.
 */
package unnamed;

public final class ValueEmitter extends RequestValidator implements ValueSupplier {
    public final EmittedValue value;

    public ValueEmitter(EmittedValue value) {
        this.value = value;
    }

    @Override
    public Object call() {
        return this.value;
    }

    public void subscribe(ValueObserver observer) {
        ValueSubscription subscription = new ValueSubscription(observer, this.value);
        observer.onSubscribe(subscription);
        subscription.run();
    }
}
