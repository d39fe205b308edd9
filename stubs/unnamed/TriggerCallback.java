// Stand-in for the analytics SDK's callback on a trigger URI registration.
package unnamed;

public interface TriggerCallback {
    void E(Throwable failure);

    void f(Object result);

    void flushPendingUris();
}
