/*
 * Every outcome hook defaults to doing nothing, so an implementer ignores any outcome it does not
 * override.
 */
package unnamed;

import org.json.JSONObject;

/** Takes the outcome of a request; implementers override the outcomes they take. */
public interface ResultSink {
    default void a(JSONObject result) {
    }

    default void c(Object failure) {
    }

    default void emit(Object event) {
    }

    default void report(Object result) {
    }
}
