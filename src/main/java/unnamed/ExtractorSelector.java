/*
 * Serves one of two roles, chosen by the constructor. In selection mode, readFrom wraps the reader
 * in a jf5 input, asks the qf5 factory for candidate extractors by URI and headers, and keeps the
 * first one that accepts the stream, then calls a on it. In callback mode, onError forwards load
 * failures to a tq8 together with a stored label and value list. The three generic fields are
 * reused for different types in each mode, so each method works only with the constructor that
 * stored the types it casts to.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Picks the first extractor that can read a stream and forwards load errors to a callback.
 */
final public class ExtractorSelector implements rs7 {

    // What each field holds depends on the constructor that was used.
    public final Object factory;
    public Object extractor;
    public Object input;

    /**
     * A non-null extractor here makes readFrom skip candidate lookup entirely and only replace the
     * input.
     */
    public ExtractorSelector(gd8 extractorsFactory,
                             gd8 extractor,
                             kh7 input) {
        this.factory    = extractorsFactory;
        this.extractor  = extractor;
        this.input      = input;
    }

    /**
     * Selection mode: extractor and input start null and are filled by readFrom.
     */
    public ExtractorSelector(qf5 factory) {
        this.factory    = factory;
        this.extractor  = null;
        this.input      = null;
    }

    /**
     * Callback mode: factory holds the label, extractor holds the values and input holds the
     * callback, and onError reads them back in that arrangement.
     */
    public ExtractorSelector(tq8 callback, String label, ArrayList values) {
        this.factory    = label;
        this.extractor  = values;
        this.input      = callback;
    }

    /**
     * Returns the current position of the input.
     *
     * @return The position in the stream, otherwise -1.
     */
    public final long getPosition() {
        // input must be null or the jf5 stored by readFrom. Before the first readFrom in selection
        // mode it is null, and -1 is returned.
        jf5 current = (jf5) this.input;
        if (current != null)
            return current.y;
        return -1;
    }

    /**
     * The url and responseHeaders are not forwarded, and true is always passed as the first
     * argument to t.
     */
    @Override
    public final void onError(String url, int streamTypeIndex, IOException error, byte[] responseBody,
                              Map responseHeaders) {
        ((tq8) this.input).t(true, streamTypeIndex, error, responseBody, (String) this.factory, (ArrayList) this.extractor);
    }

    public final void readFrom(ByteReader byteReader, Uri uri, Map responseHeaders, long position, long length, c29 inputFiller) throws IOException {
        // A new input is stored on every call, so getPosition reports the most recent read.
        jf5 extractorInput = new jf5(byteReader, position, length);
        this.input = extractorInput;

        // After an extractor has been chosen, later calls return here without calling a on it
        // again.
        if (this.extractor != null) { return; }

        nf5[] extractors = ((qf5) this.factory).c(uri, responseHeaders);

        iu5.t(extractors.length, "expectedSize");
        ImmutableListBuilder exceptionList = new ImmutableListBuilder(extractors.length);
        switch (extractors.length) {
            // A single candidate is taken without sniffing. With zero candidates, the default
            // branch runs no loop iterations and ends in SniffFailureException with an empty list.
            case 1:
                this.extractor = extractors[0];
                break;
            default:
                label_array_for: for (nf5 sniffExtractor : extractors) {
                    try {
                        // Candidates are tried in factory order, and once one's e returns true,
                        // the later ones are never tried.
                        if (sniffExtractor.e(extractorInput)) {
                            this.extractor = sniffExtractor;
                            extractorInput.A = 0;
                            break label_array_for;
                        }
                        // The d() result of each rejecting candidate is collected and attached to
                        // the failure exception.
                        exceptionList.b(sniffExtractor.d());
                    } catch (EOFException ignored) {
                        // The input ended while sniffing; move on to the next extractor.
                    } catch (Throwable th) {
                        Checks.A(this.extractor != null || extractorInput.y == position);
                        // A is set back to 0 before rethrowing, just as on the normal path at the
                        // end of each iteration.
                        extractorInput.A = 0;
                        throw th;
                    }
                    Checks.A(this.extractor != null || extractorInput.y == position);
                    extractorInput.A = 0;
                }
                // When no candidate accepted, the message lists the candidates joined with ", ".
                if (this.extractor == null) {
                    Iterator iterator = HexUtil.U(gr7.t(extractors), an7.g).iterator();
                    StringBuilder builder = new StringBuilder();
                    yp3.A(builder, iterator, ", ");
                    String extractorNames = builder.toString();
                    throw new SniffFailureException("None of the available extractors (" + extractorNames + ") could read the stream.", exceptionList.f());
                }
                break;
        }

        ((nf5) this.extractor).a(inputFiller);
    }

}
