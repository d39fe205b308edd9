/*
 * Keeps the message a builder starts from; the final field is never replaced.
 */
package unnamed;

/** A message builder over its default instance. */
public class DelegateWrapper {

    public final MessageLite delegate;

    public DelegateWrapper(MessageLite delegate) {
        this.delegate = delegate;
    }
}
