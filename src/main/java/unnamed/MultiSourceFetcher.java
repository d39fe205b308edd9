/*
 * Produces data synchronously from a model, either by decoding a data URI with a FileOpener or by
 * converting bytes with a ByteDecoder. The result reaches the callback before loadData returns.
 */
package unnamed;

/** Kind 0: a data URI decoded by a FileOpener. Kind 1: bytes converted by a ByteDecoder. */
public final class MultiSourceFetcher implements DataFetcher {
    public final Object model;
    public final Object decoder;
    public final byte kind;
    public Object data;

    public MultiSourceFetcher(String dataUri, FileOpener opener) {
        this(dataUri, opener, (byte) 0);
    }

    public MultiSourceFetcher(Object model, Object decoder, byte kind) {
        this.model = model;
        this.decoder = decoder;
        this.kind = kind;
    }

    @Override
    public void loadData(Priority priority, ResultCallback callback) {
        // The byte path keeps no data, so cleanup has nothing to close for kind 1.
        if (kind == 1) {
            callback.onSuccess(((ByteDecoder) decoder).decode((byte[]) model));
            return;
        }
        try {
            // The decoded data is stored so cleanup can close it; an IllegalArgumentException from
            // decoding is reported as a failure.
            data = ((FileOpener) decoder).decode((String) model);
            callback.onSuccess(data);
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
        }
    }

    /**
     * Nothing runs in the background, so there is nothing to cancel.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        if (kind == 0 && data != null) {
            ((FileOpener) decoder).close(data);
        }
    }

    @Override
    public int getDataSource() {
        return 1;
    }

    @Override
    public Class getDataClass() {
        return kind == 1 ? ((ByteDecoder) decoder).getType() : ((FileOpener) decoder).getType();
    }
}
