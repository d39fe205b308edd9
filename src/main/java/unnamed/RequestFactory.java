/*
 * One-method contract that supplies a Request on each call.
 */
package unnamed;

/** Makes the image request a target loads. */
public interface RequestFactory {
    Request createRequest();
}
