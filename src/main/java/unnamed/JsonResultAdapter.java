package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards text and JSON results to a {@link ResultSink}. In mode 0 results are passed straight
 * through; in any other mode sink state errors are swallowed and JSON errors are reported.
 */
public final class JsonResultAdapter implements JsonCallback {
    public final byte mode;
    public final ResultSink sink;

    public JsonResultAdapter(Object owner, ResultSink sink, byte mode) {
        this.mode = mode;
        this.sink = sink;
    }

    @Override
    public final void onText(final String text) {
        final ResultSink sink = this.sink;
        if (mode == 0) {
            sink.c(new StatusMessage(text));
            return;
        }
        try {
            if (text == null) {
                sink.c(new StatusMessage());
            } else {
                sink.c(new StatusMessage(text));
            }
        } catch (IllegalStateException ignored) {
            // sink already completed
        }
    }

    @Override
    public final void onJson(final JSONObject json) {
        final ResultSink sink = this.sink;
        if (mode == 0) {
            sink.a(json);
            return;
        }
        try {
            // lets the checked JSONException be caught below
            if (false) {
                throw (JSONException) null;
            }
            sink.a(json);
        } catch (IllegalStateException ignored) {
            // sink already completed
        } catch (JSONException noBody) {
            sink.c(noBody);
        }
    }
}
