// Stand-in for an Rx Maybe with success and error peeks (in-app messaging SDK internals).
package unnamed;

public final class PeekingValue extends DeferredValue {
    public PeekingValue(DeferredValue source, Object onSuccess, Object onError) {
        // Neither peek is ever run here, unlike RxJava's Maybe peeks, which run onSuccess or
        // onError as each signal passes.
        this.value = source.value;
    }
}
